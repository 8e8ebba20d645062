package androidx.cardview;

public final class R {
    public static final class attr {
        public static final int cardBackgroundColor = 2130837575;
        public static final int cardCornerRadius = 2130837576;
        public static final int cardElevation = 2130837577;
        public static final int cardMaxElevation = 2130837578;
        public static final int cardPreventCornerOverlap = 2130837579;
        public static final int cardUseCompatPadding = 2130837580;
        public static final int cardViewStyle = 2130837581;
        public static final int contentPadding = 2130837623;
        public static final int contentPaddingBottom = 2130837624;
        public static final int contentPaddingLeft = 2130837625;
        public static final int contentPaddingRight = 2130837626;
        public static final int contentPaddingTop = 2130837627;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2130968618;
        public static final int cardview_light_background = 2130968619;
        public static final int cardview_shadow_end_color = 2130968620;
        public static final int cardview_shadow_start_color = 2130968621;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131034192;
        public static final int cardview_default_elevation = 2131034193;
        public static final int cardview_default_radius = 2131034194;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131558410;
        public static final int CardView = 2131558563;
        public static final int CardView_Dark = 2131558564;
        public static final int CardView_Light = 2131558565;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight;
        public static final int CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius;
        public static final int CardView_cardElevation;
        public static final int CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding;
        public static final int CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop;

        static {
            int[] iArr = new int[13];
            iArr[0] = 16843071;
            iArr[1] = 16843072;
            iArr[2] = 2130837575;
            iArr[3] = 2130837576;
            iArr[4] = 2130837577;
            iArr[5] = 2130837578;
            iArr[6] = 2130837579;
            iArr[7] = 2130837580;
            iArr[8] = 2130837623;
            iArr[9] = 2130837624;
            iArr[10] = 2130837625;
            iArr[11] = 2130837626;
            iArr[12] = 2130837627;
            CardView = iArr;
            int i = 0;
            CardView_android_minWidth = i;
            i = 1;
            CardView_android_minHeight = i;
            i = 2;
            CardView_cardBackgroundColor = i;
            i = 3;
            CardView_cardCornerRadius = i;
            i = 4;
            CardView_cardElevation = i;
            i = 5;
            CardView_cardMaxElevation = i;
            i = 6;
            CardView_cardPreventCornerOverlap = i;
            i = 7;
            CardView_cardUseCompatPadding = i;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
        }

        private styleable() {
        }
    }

    private R() {
    }
}
