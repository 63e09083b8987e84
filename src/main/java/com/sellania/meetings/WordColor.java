/*
 * Maps a one-letter key to a fixed RGB colour int. cls stores the colour in a field and returns
 * it. The constructor takes a Context but does not keep it.
 */
package com.sellania.meetings;

import android.content.Context;
import android.graphics.Color;

public class WordColor {
    /**
     * Last colour returned by cls. Each call overwrites it.
     */
    int wcl;

        public WordColor(Context context){
        }
        /**
         * Matching is exact and case-sensitive, and only lowercase "a" to "z" have their own
         * entries. Uppercase letters, longer strings and the empty string get the fallback colour
         * (103, 58, 183). A null key throws at the first equals.
         */
        public int cls(String colorID){
            if(colorID.equals("a")){
                // Several letters share a colour: a, g and m all give (0, 150, 136), b and j give
                // (63, 81, 181), and f and r give (244, 67, 54).
                wcl = Color.rgb(0,  150, 136 );
            }else if(colorID.equals("b")){
                wcl = Color.rgb(63,  81, 181 );

            }else if(colorID.equals("c")){
                wcl = Color.rgb(96,  125, 139);

            }else if(colorID.equals("d")){
                wcl = Color.rgb(0,  188, 212 );

            }else if(colorID.equals("e")){
                wcl = Color.rgb(158,  158, 158 );

            }
            else if(colorID.equals("f")){
                wcl = Color.rgb(244,  67, 54);

            }
            else if(colorID.equals("g")){
                wcl = Color.rgb(0,  150, 136 );

            }
            else if(colorID.equals("h")){
                wcl = Color.rgb(33,  150, 243 );

            }
            else if(colorID.equals("i")){
                wcl = Color.rgb(255,  160, 0);

            }
            else if(colorID.equals("j")){
                wcl = Color.rgb(63,  81, 181 );

            }
            else if(colorID.equals("k")){
                wcl = Color.rgb(121,  85, 72);

            }
            else if(colorID.equals("l")){
                wcl = Color.rgb(230,  74, 25);

            }
            else if(colorID.equals("m")){
                wcl = Color.rgb(0,  150, 136 );

            }
            else if(colorID.equals("n")){
                wcl = Color.rgb(25,  118, 210);

            }
            else if(colorID.equals("o")){
                wcl = Color.rgb(33,  150, 243 );

            }
            else if(colorID.equals("p")){
                wcl = Color.rgb(96,  125, 139);

            }
            else if(colorID.equals("q")){
                wcl = Color.rgb(245,  124, 0);

            }
            else if(colorID.equals("r")){
                wcl = Color.rgb(244,  67, 54);

            }
            else if(colorID.equals("s")){
                wcl = Color.rgb(76,  175, 80 );

            }
            else if(colorID.equals("t")){
                wcl = Color.rgb(245,  124, 0);

            }
            else if(colorID.equals("u")){
                wcl = Color.rgb(25,  118, 210);

            }
            else if(colorID.equals("v")){
                wcl = Color.rgb(76,  175, 80 );

            }
            else if(colorID.equals("w")){
                wcl = Color.rgb(156,  39, 176 );

            }
            else if(colorID.equals("x")){
                wcl = Color.rgb(25,  118, 210);

            }
            else if(colorID.equals("y")){
                wcl = Color.rgb(121,  85, 72);

            }
            else if(colorID.equals("z")){
                wcl = Color.rgb(230,  74, 25);

            }
            else {
                // Fallback for any key not matched above.
                wcl = Color.rgb(103, 58, 183);
            }
            return wcl;
        }
}
