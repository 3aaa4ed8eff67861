package haitao.loop.banner;

public final class R {
    public static final class styleable {
        public static final int[] BaseBanner = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771985, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772245};
        public static final int BaseBanner_bb_barColor = 0;
        public static final int BaseBanner_bb_barPaddingBottom = 1;
        public static final int BaseBanner_bb_barPaddingLeft = 2;
        public static final int BaseBanner_bb_barPaddingRight = 3;
        public static final int BaseBanner_bb_barPaddingTop = 4;
        public static final int BaseBanner_bb_delay = 5;
        public static final int BaseBanner_bb_indicatorGravity = 6;
        public static final int BaseBanner_bb_isAutoScrollEnable = 7;
        public static final int BaseBanner_bb_isBarShowWhenLast = 8;
        public static final int BaseBanner_bb_isIndicatorShow = 9;
        public static final int BaseBanner_bb_isLoopEnable = 10;
        public static final int BaseBanner_bb_isTitleShow = 11;
        public static final int BaseBanner_bb_itemClickAble = 16;
        public static final int BaseBanner_bb_period = 12;
        public static final int BaseBanner_bb_scale = 13;
        public static final int BaseBanner_bb_textColor = 14;
        public static final int BaseBanner_bb_textSize = 15;
        public static final int[] BaseIndicatorBanner = {2130771983, 2130771984, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
        public static final int BaseIndicatorBanner_bb_indicatorCornerRadius = 0;
        public static final int BaseIndicatorBanner_bb_indicatorGap = 1;
        public static final int BaseIndicatorBanner_bb_indicatorHeight = 2;
        public static final int BaseIndicatorBanner_bb_indicatorSelectColor = 3;
        public static final int BaseIndicatorBanner_bb_indicatorSelectRes = 4;
        public static final int BaseIndicatorBanner_bb_indicatorStyle = 5;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectColor = 6;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectRes = 7;
        public static final int BaseIndicatorBanner_bb_indicatorWidth = 8;
        public static final int[] FlycoPageIndicaor = {2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404};
        public static final int FlycoPageIndicaor_fpi_cornerRadius = 8;
        public static final int FlycoPageIndicaor_fpi_gap = 2;
        public static final int FlycoPageIndicaor_fpi_height = 1;
        public static final int FlycoPageIndicaor_fpi_isSnap = 5;
        public static final int FlycoPageIndicaor_fpi_selectColor = 6;
        public static final int FlycoPageIndicaor_fpi_selectRes = 9;
        public static final int FlycoPageIndicaor_fpi_strokeColor = 4;
        public static final int FlycoPageIndicaor_fpi_strokeWidth = 3;
        public static final int FlycoPageIndicaor_fpi_unselectColor = 7;
        public static final int FlycoPageIndicaor_fpi_unselectRes = 10;
        public static final int FlycoPageIndicaor_fpi_width = 0;
        public static final int[] RoundCornerIndicaor = {2130772533, 2130772534, 2130772535, 2130772536, 2130772537, 2130772538, 2130772539, 2130772540, 2130772541};
        public static final int RoundCornerIndicaor_rci_cornerRadius = 3;
        public static final int RoundCornerIndicaor_rci_gap = 2;
        public static final int RoundCornerIndicaor_rci_height = 1;
        public static final int RoundCornerIndicaor_rci_isSnap = 8;
        public static final int RoundCornerIndicaor_rci_selectColor = 5;
        public static final int RoundCornerIndicaor_rci_strokeColor = 7;
        public static final int RoundCornerIndicaor_rci_strokeWidth = 4;
        public static final int RoundCornerIndicaor_rci_unselectColor = 6;
        public static final int RoundCornerIndicaor_rci_width = 0;
    }

    public static final class attr {
        public static final int bb_barColor = 2130771977;
        public static final int bb_barPaddingBottom = 2130771978;
        public static final int bb_barPaddingLeft = 2130771979;
        public static final int bb_barPaddingRight = 2130771980;
        public static final int bb_barPaddingTop = 2130771981;
        public static final int bb_delay = 2130771982;
        public static final int bb_indicatorCornerRadius = 2130771983;
        public static final int bb_indicatorGap = 2130771984;
        public static final int bb_indicatorGravity = 2130771985;
        public static final int bb_indicatorHeight = 2130771986;
        public static final int bb_indicatorSelectColor = 2130771987;
        public static final int bb_indicatorSelectRes = 2130771988;
        public static final int bb_indicatorStyle = 2130771989;
        public static final int bb_indicatorUnselectColor = 2130771990;
        public static final int bb_indicatorUnselectRes = 2130771991;
        public static final int bb_indicatorWidth = 2130771992;
        public static final int bb_isAutoScrollEnable = 2130771993;
        public static final int bb_isBarShowWhenLast = 2130771994;
        public static final int bb_isIndicatorShow = 2130771995;
        public static final int bb_isLoopEnable = 2130771996;
        public static final int bb_isTitleShow = 2130771997;
        public static final int bb_itemClickAble = 2130772245;
        public static final int bb_period = 2130771998;
        public static final int bb_scale = 2130771999;
        public static final int bb_textColor = 2130772000;
        public static final int bb_textSize = 2130772001;
        public static final int fpi_cornerRadius = 2130772402;
        public static final int fpi_gap = 2130772396;
        public static final int fpi_height = 2130772395;
        public static final int fpi_isSnap = 2130772399;
        public static final int fpi_selectColor = 2130772400;
        public static final int fpi_selectRes = 2130772403;
        public static final int fpi_strokeColor = 2130772398;
        public static final int fpi_strokeWidth = 2130772397;
        public static final int fpi_unselectColor = 2130772401;
        public static final int fpi_unselectRes = 2130772404;
        public static final int fpi_width = 2130772394;
        public static final int rci_cornerRadius = 2130772536;
        public static final int rci_gap = 2130772535;
        public static final int rci_height = 2130772534;
        public static final int rci_isSnap = 2130772541;
        public static final int rci_selectColor = 2130772538;
        public static final int rci_strokeColor = 2130772540;
        public static final int rci_strokeWidth = 2130772537;
        public static final int rci_unselectColor = 2130772539;
        public static final int rci_width = 2130772533;
    }

    public static final class id {
        public static final int CENTER = 2131755048;
        public static final int CORNER_RECTANGLE = 2131755051;
        public static final int DRAWABLE_RESOURCE = 2131755052;
        public static final int LEFT = 2131755049;
        public static final int RIGHT = 2131755050;
    }
}
