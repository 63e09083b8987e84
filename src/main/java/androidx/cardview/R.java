package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {

        public static final int cardBackgroundColor = 2130968737;

        public static final int cardCornerRadius = 2130968738;

        public static final int cardElevation = 2130968739;

        public static final int cardMaxElevation = 2130968740;

        public static final int cardPreventCornerOverlap = 2130968741;

        public static final int cardUseCompatPadding = 2130968742;

        public static final int cardViewStyle = 2130968743;

        public static final int contentPadding = 2130968841;

        public static final int contentPaddingBottom = 2130968842;

        public static final int contentPaddingLeft = 2130968843;

        public static final int contentPaddingRight = 2130968844;

        public static final int contentPaddingTop = 2130968845;

        private attr() {}
    }

    public static final class color {

        public static final int cardview_dark_background = 2131099769;

        public static final int cardview_light_background = 2131099770;

        public static final int cardview_shadow_end_color = 2131099771;

        public static final int cardview_shadow_start_color = 2131099772;

        private color() {}
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131165336;

        public static final int cardview_default_elevation = 2131165337;

        public static final int cardview_default_radius = 2131165338;

        private dimen() {}
    }

    public static final class style {

        public static final int Base_CardView = 2132017175;

        public static final int CardView = 2132017367;

        public static final int CardView_Dark = 2132017368;

        public static final int CardView_Light = 2132017369;

        private style() {}
    }

    public static final class styleable {

        public static final int[] CardView = {
            0x101013F, 0x1010140, 0x7F0400A1, 0x7F0400A2, 0x7F0400A3, 0x7F0400A4, 0x7F0400A5, 0x7F0400A6, 0x7F040109, 0x7F04010A, 0x7F04010B, 0x7F04010C,
            0x7F04010D
        };

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
