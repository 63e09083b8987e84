/*
 * Maps a one-letter string to an opaque color int from a fixed palette. cls compares the word
 * against "a" through "z" in turn and returns the matching Color.rgb value, falling back to a
 * single default color for anything else. The result is also stored in the wcl field. The
 * constructor accepts a Context but keeps nothing from it.
 */
package com.sellania.meetings;

import android.content.Context;
import android.graphics.Color;

public class WordColor2 {
    /**
     * Holds the color from the latest cls call; it is 0 until the first call.
     */
    int wcl;
    public WordColor2(Context context){

    }
    /**
     * Matching is exact and case-sensitive. "a" gives rgb(239, 83, 80), i.e. 0xFFEF5350, while
     * "A", "ab" or "" get the default rgb(216, 67, 21). Several letters share a color, for example
     * "d" and "e" both give rgb(216, 27, 96), so a color does not identify its letter. A null word
     * throws NullPointerException at the first equals.
     */
    public int cls(String word)
    {

       if(word.equals("a")) {
           wcl= Color.rgb(239, 83, 80);
       }
       else if(word.equals("b")) {
           wcl=Color.rgb(171, 71, 188);
       }
       else if(word.equals("c")) {
           wcl= Color.rgb(240, 98, 146);
       }
       else if(word.equals("d")) {
           wcl= Color.rgb(216, 27, 96);
       }
       else if(word.equals("e")) {
           wcl= Color.rgb(216, 27, 96);
       }
       else if(word.equals("f")) {
           wcl= Color.rgb(0, 200, 83);
       }
       else if(word.equals("g")) {
           wcl= Color.rgb(0, 200, 83);
       }
       else if(word.equals("h")) {
           wcl= Color.rgb(67, 160, 71);
       }
       else if(word.equals("i")) {
           wcl= Color.rgb(255, 112, 67);
       }
       else if(word.equals("j")) {
           wcl= Color.rgb(0, 200, 83);
       }
       else if(word.equals("k")) {
           wcl= Color.rgb(255, 214, 0);
       }
       else if(word.equals("l")) {
           wcl= Color.rgb(2, 136, 209);
       }
       else if(word.equals("m")) {
           wcl= Color.rgb(0, 131, 143);
       }
       else if(word.equals("n")) {
           wcl= Color.rgb(240, 98, 146);
       }
       else if(word.equals("o")) {
           wcl= Color.rgb(171, 71, 188);
       }
       else if(word.equals("p")) {
           wcl= Color.rgb(2, 136, 209);
       }
       else if(word.equals("q")) {
           wcl= Color.rgb(255, 214, 0);
       }
       else if(word.equals("r")) {
           wcl= Color.rgb(106, 27, 154);
       }
       else if(word.equals("s")) {
           wcl= Color.rgb(171, 71, 188);
       }
       else if(word.equals("t")) {
           wcl= Color.rgb(0, 188, 212);
       }
       else if(word.equals("u")) {
           wcl= Color.rgb(3, 169, 244);
       }
       else if(word.equals("v")) {
           wcl= Color.rgb(171, 71, 188);
       }
       else if(word.equals("w")) {
           wcl= Color.rgb(240, 98, 146);
       }
       else if(word.equals("x")) {
           wcl= Color.rgb(0, 188, 212);
       }
       else if(word.equals("y")) {
           wcl= Color.rgb(0, 137, 123);
       }
       else if(word.equals("z")) {
           wcl= Color.rgb(106, 27, 154);
       }else{
           wcl= Color.rgb(216, 67, 21);
       }
        // Every branch assigns wcl, so the value returned always comes from this call.
        return wcl;
    }
}
