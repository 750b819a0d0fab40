/*
 * Declares a fixed table of 345 named int constants, one per color name, which the rest of the
 * program reads statically as R$color.name; the class is final and its constructor private, so
 * reading a field is its only use. Every value shares the upper half 0x7f06, and the values rise
 * strictly from accent to white, so no two names share a number. Nothing in this class turns a
 * number into an actual color. The fields are distinct keys, and any code that needs the color
 * itself must look the key up somewhere else.
 */
package com.wellelor.book;

/**
 * Each field is a constant variable with a literal initializer, so code that names one, for
 * example R$color.primary, takes in the number itself when it is compiled. Editing a value here
 * does not reach callers that were already built until they are rebuilt as well. Because the
 * fields are constants, they can also serve as case labels in a switch.
 */
public final class R$color {
    /**
     * Names are listed in ASCII order, so uppercase letters come before the underscore and
     * lightBlue_color precedes light_translucent. The values rise in that same order, starting at
     * 0x7f060019, the smallest value in the table.
     */
    public static final int accent = 0x7f060019;
    /**
     * Every ate_ entry is part of a _dark/_light pair, and the _dark value is one lower because
     * "d" sorts before "l": 0x7f06001e comes before 0x7f06001f here. The thirteen pairs take up 26
     * values with no gaps, from 0x7f06001e through 0x7f060037.
     */
    public static final int ate_button_disabled_dark = 0x7f06001e;
    public static final int ate_button_disabled_light = 0x7f06001f;
    public static final int ate_button_text_disabled_dark = 0x7f060020;
    public static final int ate_button_text_disabled_light = 0x7f060021;
    public static final int ate_control_disabled_dark = 0x7f060022;
    public static final int ate_control_disabled_light = 0x7f060023;
    public static final int ate_control_normal_dark = 0x7f060024;
    public static final int ate_control_normal_light = 0x7f060025;
    public static final int ate_icon_dark = 0x7f060026;
    public static final int ate_icon_light = 0x7f060027;
    public static final int ate_navigation_drawer_selected_dark = 0x7f060028;
    public static final int ate_navigation_drawer_selected_light = 0x7f060029;
    public static final int ate_primary_text_dark = 0x7f06002a;
    public static final int ate_primary_text_light = 0x7f06002b;
    public static final int ate_secondary_text_dark = 0x7f06002c;
    public static final int ate_secondary_text_light = 0x7f06002d;
    public static final int ate_switch_thumb_disabled_dark = 0x7f06002e;
    public static final int ate_switch_thumb_disabled_light = 0x7f06002f;
    public static final int ate_switch_thumb_normal_dark = 0x7f060030;
    public static final int ate_switch_thumb_normal_light = 0x7f060031;
    public static final int ate_switch_track_disabled_dark = 0x7f060032;
    public static final int ate_switch_track_disabled_light = 0x7f060033;
    public static final int ate_switch_track_normal_dark = 0x7f060034;
    public static final int ate_switch_track_normal_light = 0x7f060035;
    public static final int ate_text_disabled_dark = 0x7f060036;
    public static final int ate_text_disabled_light = 0x7f060037;
    /**
     * The run breaks just after this group. background_card is 0x7f060039 and background_menu is
     * 0x7f06003e, so the four values in between belong to no field. An id therefore cannot be
     * found by adding one to its neighbor's id.
     */
    public static final int background = 0x7f060038;
    public static final int background_card = 0x7f060039;
    public static final int background_menu = 0x7f06003e;
    public static final int background_prefs = 0x7f06003f;
    public static final int bg_divider_line = 0x7f060040;
    public static final int black = 0x7f060041;
    /**
     * The suffix _2 sorts before _tp because digits come before letters in ASCII, which places
     * btn_bg_press_2 at 0x7f060049, between the bare name at 0x7f060048 and _tp at 0x7f06004a.
     */
    public static final int btn_bg_press = 0x7f060048;
    public static final int btn_bg_press_2 = 0x7f060049;
    public static final int btn_bg_press_tp = 0x7f06004a;
    public static final int btn_write = 0x7f06004b;
    public static final int btn_write_press = 0x7f06004c;
    public static final int common_gray = 0x7f060053;
    public static final int darker_gray = 0x7f060054;
    /**
     * The table jumps by 43 here, from darker_gray at 0x7f060054 to disabled at 0x7f06007f,
     * another span of values that no field uses.
     */
    public static final int disabled = 0x7f06007f;
    public static final int divider = 0x7f060080;
    public static final int error = 0x7f060081;
    public static final int highlight = 0x7f060086;
    public static final int lightBlue_color = 0x7f060089;
    public static final int light_translucent = 0x7f06008a;
    /**
     * The block from this field through menu_color_default has no gaps: 278 fields fill 0x7f06023a
     * to 0x7f06034f. Shade suffixes sort as text, not as numbers, so "50" lands between "400" and
     * "500". For example, md_amber_400 = 0x7f06023d, md_amber_50 = 0x7f06023e and md_amber_500 =
     * 0x7f06023f.
     */
    public static final int md_amber_100 = 0x7f06023a;
    public static final int md_amber_200 = 0x7f06023b;
    public static final int md_amber_300 = 0x7f06023c;
    public static final int md_amber_400 = 0x7f06023d;
    public static final int md_amber_50 = 0x7f06023e;
    public static final int md_amber_500 = 0x7f06023f;
    public static final int md_amber_600 = 0x7f060240;
    public static final int md_amber_700 = 0x7f060241;
    public static final int md_amber_800 = 0x7f060242;
    public static final int md_amber_900 = 0x7f060243;
    /**
     * Shade names starting with A sort after every numbered shade because "A" (0x41) is greater
     * than "9" (0x39). A full hue therefore has fourteen entries, ten numbered and then four A
     * shades; amber runs from 0x7f06023a to 0x7f060247.
     */
    public static final int md_amber_A100 = 0x7f060244;
    public static final int md_amber_A200 = 0x7f060245;
    public static final int md_amber_A400 = 0x7f060246;
    public static final int md_amber_A700 = 0x7f060247;
    /**
     * This single entry sits between the amber and blue hues because "bla" sorts before "blu". Its
     * value, 0x7f060248, is exactly one above md_amber_A700.
     */
    public static final int md_black_1000 = 0x7f060248;
    public static final int md_blue_100 = 0x7f060249;
    public static final int md_blue_200 = 0x7f06024a;
    public static final int md_blue_300 = 0x7f06024b;
    public static final int md_blue_400 = 0x7f06024c;
    public static final int md_blue_50 = 0x7f06024d;
    public static final int md_blue_500 = 0x7f06024e;
    public static final int md_blue_600 = 0x7f06024f;
    public static final int md_blue_700 = 0x7f060250;
    public static final int md_blue_800 = 0x7f060251;
    public static final int md_blue_900 = 0x7f060252;
    public static final int md_blue_A100 = 0x7f060253;
    public static final int md_blue_A200 = 0x7f060254;
    public static final int md_blue_A400 = 0x7f060255;
    public static final int md_blue_A700 = 0x7f060256;
    /**
     * The blue_grey hue has only ten numbered shades and no A shades, taking 0x7f060257 through
     * 0x7f060260. Code that steps through hues cannot assume every hue has fourteen entries.
     */
    public static final int md_blue_grey_100 = 0x7f060257;
    public static final int md_blue_grey_200 = 0x7f060258;
    public static final int md_blue_grey_300 = 0x7f060259;
    public static final int md_blue_grey_400 = 0x7f06025a;
    public static final int md_blue_grey_50 = 0x7f06025b;
    public static final int md_blue_grey_500 = 0x7f06025c;
    public static final int md_blue_grey_600 = 0x7f06025d;
    public static final int md_blue_grey_700 = 0x7f06025e;
    public static final int md_blue_grey_800 = 0x7f06025f;
    public static final int md_blue_grey_900 = 0x7f060260;
    public static final int md_brown_100 = 0x7f060261;
    public static final int md_brown_200 = 0x7f060262;
    public static final int md_brown_300 = 0x7f060263;
    public static final int md_brown_400 = 0x7f060264;
    public static final int md_brown_50 = 0x7f060265;
    public static final int md_brown_500 = 0x7f060266;
    public static final int md_brown_600 = 0x7f060267;
    public static final int md_brown_700 = 0x7f060268;
    public static final int md_brown_800 = 0x7f060269;
    public static final int md_brown_900 = 0x7f06026a;
    public static final int md_cyan_100 = 0x7f06026b;
    public static final int md_cyan_200 = 0x7f06026c;
    public static final int md_cyan_300 = 0x7f06026d;
    public static final int md_cyan_400 = 0x7f06026e;
    public static final int md_cyan_50 = 0x7f06026f;
    public static final int md_cyan_500 = 0x7f060270;
    public static final int md_cyan_600 = 0x7f060271;
    public static final int md_cyan_700 = 0x7f060272;
    public static final int md_cyan_800 = 0x7f060273;
    public static final int md_cyan_900 = 0x7f060274;
    public static final int md_cyan_A100 = 0x7f060275;
    public static final int md_cyan_A200 = 0x7f060276;
    public static final int md_cyan_A400 = 0x7f060277;
    public static final int md_cyan_A700 = 0x7f060278;
    /**
     * The ten md_dark_ fields are contiguous, 0x7f060279 through 0x7f060282. Their md_light_
     * counterparts are not: the md_light_blue and md_light_green hues sort in among them and split
     * them into three runs. Matching names are therefore not a fixed distance apart;
     * md_dark_appbar is 0x7f060279 but md_light_appbar is 0x7f0602c6.
     */
    public static final int md_dark_appbar = 0x7f060279;
    public static final int md_dark_background = 0x7f06027a;
    public static final int md_dark_cards = 0x7f06027b;
    public static final int md_dark_dialogs = 0x7f06027c;
    public static final int md_dark_disabled = 0x7f06027d;
    public static final int md_dark_dividers = 0x7f06027e;
    public static final int md_dark_primary_icon = 0x7f06027f;
    public static final int md_dark_primary_text = 0x7f060280;
    public static final int md_dark_secondary = 0x7f060281;
    public static final int md_dark_statusbar = 0x7f060282;
    public static final int md_deep_orange_100 = 0x7f060283;
    public static final int md_deep_orange_200 = 0x7f060284;
    public static final int md_deep_orange_300 = 0x7f060285;
    public static final int md_deep_orange_400 = 0x7f060286;
    public static final int md_deep_orange_50 = 0x7f060287;
    public static final int md_deep_orange_500 = 0x7f060288;
    public static final int md_deep_orange_600 = 0x7f060289;
    public static final int md_deep_orange_700 = 0x7f06028a;
    public static final int md_deep_orange_800 = 0x7f06028b;
    public static final int md_deep_orange_900 = 0x7f06028c;
    public static final int md_deep_orange_A100 = 0x7f06028d;
    public static final int md_deep_orange_A200 = 0x7f06028e;
    public static final int md_deep_orange_A400 = 0x7f06028f;
    public static final int md_deep_orange_A700 = 0x7f060290;
    public static final int md_deep_purple_100 = 0x7f060291;
    public static final int md_deep_purple_200 = 0x7f060292;
    public static final int md_deep_purple_300 = 0x7f060293;
    public static final int md_deep_purple_400 = 0x7f060294;
    public static final int md_deep_purple_50 = 0x7f060295;
    public static final int md_deep_purple_500 = 0x7f060296;
    public static final int md_deep_purple_600 = 0x7f060297;
    public static final int md_deep_purple_700 = 0x7f060298;
    public static final int md_deep_purple_800 = 0x7f060299;
    public static final int md_deep_purple_900 = 0x7f06029a;
    public static final int md_deep_purple_A100 = 0x7f06029b;
    public static final int md_deep_purple_A200 = 0x7f06029c;
    public static final int md_deep_purple_A400 = 0x7f06029d;
    public static final int md_deep_purple_A700 = 0x7f06029e;
    public static final int md_green_100 = 0x7f06029f;
    public static final int md_green_200 = 0x7f0602a0;
    public static final int md_green_300 = 0x7f0602a1;
    public static final int md_green_400 = 0x7f0602a2;
    public static final int md_green_50 = 0x7f0602a3;
    public static final int md_green_500 = 0x7f0602a4;
    public static final int md_green_600 = 0x7f0602a5;
    public static final int md_green_700 = 0x7f0602a6;
    public static final int md_green_800 = 0x7f0602a7;
    public static final int md_green_900 = 0x7f0602a8;
    public static final int md_green_A100 = 0x7f0602a9;
    public static final int md_green_A200 = 0x7f0602aa;
    public static final int md_green_A400 = 0x7f0602ab;
    public static final int md_green_A700 = 0x7f0602ac;
    /**
     * The grey hue has eleven entries, including an 850 shade that falls between 800 and 900 in
     * text order, and it has no A shades. It fills 0x7f0602ad through 0x7f0602b7.
     */
    public static final int md_grey_100 = 0x7f0602ad;
    public static final int md_grey_200 = 0x7f0602ae;
    public static final int md_grey_300 = 0x7f0602af;
    public static final int md_grey_400 = 0x7f0602b0;
    public static final int md_grey_50 = 0x7f0602b1;
    public static final int md_grey_500 = 0x7f0602b2;
    public static final int md_grey_600 = 0x7f0602b3;
    public static final int md_grey_700 = 0x7f0602b4;
    public static final int md_grey_800 = 0x7f0602b5;
    public static final int md_grey_850 = 0x7f0602b6;
    public static final int md_grey_900 = 0x7f0602b7;
    public static final int md_indigo_100 = 0x7f0602b8;
    public static final int md_indigo_200 = 0x7f0602b9;
    public static final int md_indigo_300 = 0x7f0602ba;
    public static final int md_indigo_400 = 0x7f0602bb;
    public static final int md_indigo_50 = 0x7f0602bc;
    public static final int md_indigo_500 = 0x7f0602bd;
    public static final int md_indigo_600 = 0x7f0602be;
    public static final int md_indigo_700 = 0x7f0602bf;
    public static final int md_indigo_800 = 0x7f0602c0;
    public static final int md_indigo_900 = 0x7f0602c1;
    public static final int md_indigo_A100 = 0x7f0602c2;
    public static final int md_indigo_A200 = 0x7f0602c3;
    public static final int md_indigo_A400 = 0x7f0602c4;
    public static final int md_indigo_A700 = 0x7f0602c5;
    /**
     * The first two md_light_ entries come before the md_light_blue hue because "appbar" and
     * "background" sort ahead of "blue_". The four fields from cards through dividers then follow
     * at 0x7f0602d6 to 0x7f0602d9.
     */
    public static final int md_light_appbar = 0x7f0602c6;
    public static final int md_light_background = 0x7f0602c7;
    public static final int md_light_blue_100 = 0x7f0602c8;
    public static final int md_light_blue_200 = 0x7f0602c9;
    public static final int md_light_blue_300 = 0x7f0602ca;
    public static final int md_light_blue_400 = 0x7f0602cb;
    public static final int md_light_blue_50 = 0x7f0602cc;
    public static final int md_light_blue_500 = 0x7f0602cd;
    public static final int md_light_blue_600 = 0x7f0602ce;
    public static final int md_light_blue_700 = 0x7f0602cf;
    public static final int md_light_blue_800 = 0x7f0602d0;
    public static final int md_light_blue_900 = 0x7f0602d1;
    public static final int md_light_blue_A100 = 0x7f0602d2;
    public static final int md_light_blue_A200 = 0x7f0602d3;
    public static final int md_light_blue_A400 = 0x7f0602d4;
    public static final int md_light_blue_A700 = 0x7f0602d5;
    public static final int md_light_cards = 0x7f0602d6;
    public static final int md_light_dialogs = 0x7f0602d7;
    public static final int md_light_disabled = 0x7f0602d8;
    public static final int md_light_dividers = 0x7f0602d9;
    public static final int md_light_green_100 = 0x7f0602da;
    public static final int md_light_green_200 = 0x7f0602db;
    public static final int md_light_green_300 = 0x7f0602dc;
    public static final int md_light_green_400 = 0x7f0602dd;
    public static final int md_light_green_50 = 0x7f0602de;
    public static final int md_light_green_500 = 0x7f0602df;
    public static final int md_light_green_600 = 0x7f0602e0;
    public static final int md_light_green_700 = 0x7f0602e1;
    public static final int md_light_green_800 = 0x7f0602e2;
    public static final int md_light_green_900 = 0x7f0602e3;
    public static final int md_light_green_A100 = 0x7f0602e4;
    public static final int md_light_green_A200 = 0x7f0602e5;
    public static final int md_light_green_A400 = 0x7f0602e6;
    public static final int md_light_green_A700 = 0x7f0602e7;
    /**
     * The last md_light_ run, 0x7f0602e8 through 0x7f0602eb, comes after the md_light_green hue
     * because "p" and "s" sort after "green_".
     */
    public static final int md_light_primary_icon = 0x7f0602e8;
    public static final int md_light_primary_text = 0x7f0602e9;
    public static final int md_light_secondary = 0x7f0602ea;
    public static final int md_light_statusbar = 0x7f0602eb;
    public static final int md_lime_100 = 0x7f0602ec;
    public static final int md_lime_200 = 0x7f0602ed;
    public static final int md_lime_300 = 0x7f0602ee;
    public static final int md_lime_400 = 0x7f0602ef;
    public static final int md_lime_50 = 0x7f0602f0;
    public static final int md_lime_500 = 0x7f0602f1;
    public static final int md_lime_600 = 0x7f0602f2;
    public static final int md_lime_700 = 0x7f0602f3;
    public static final int md_lime_800 = 0x7f0602f4;
    public static final int md_lime_900 = 0x7f0602f5;
    public static final int md_lime_A100 = 0x7f0602f6;
    public static final int md_lime_A200 = 0x7f0602f7;
    public static final int md_lime_A400 = 0x7f0602f8;
    public static final int md_lime_A700 = 0x7f0602f9;
    public static final int md_orange_100 = 0x7f0602fa;
    public static final int md_orange_200 = 0x7f0602fb;
    public static final int md_orange_300 = 0x7f0602fc;
    public static final int md_orange_400 = 0x7f0602fd;
    public static final int md_orange_50 = 0x7f0602fe;
    public static final int md_orange_500 = 0x7f0602ff;
    public static final int md_orange_600 = 0x7f060300;
    public static final int md_orange_700 = 0x7f060301;
    public static final int md_orange_800 = 0x7f060302;
    public static final int md_orange_900 = 0x7f060303;
    public static final int md_orange_A100 = 0x7f060304;
    public static final int md_orange_A200 = 0x7f060305;
    public static final int md_orange_A400 = 0x7f060306;
    public static final int md_orange_A700 = 0x7f060307;
    public static final int md_pink_100 = 0x7f060308;
    public static final int md_pink_200 = 0x7f060309;
    public static final int md_pink_300 = 0x7f06030a;
    public static final int md_pink_400 = 0x7f06030b;
    public static final int md_pink_50 = 0x7f06030c;
    public static final int md_pink_500 = 0x7f06030d;
    public static final int md_pink_600 = 0x7f06030e;
    public static final int md_pink_700 = 0x7f06030f;
    public static final int md_pink_800 = 0x7f060310;
    public static final int md_pink_900 = 0x7f060311;
    public static final int md_pink_A100 = 0x7f060312;
    public static final int md_pink_A200 = 0x7f060313;
    public static final int md_pink_A400 = 0x7f060314;
    public static final int md_pink_A700 = 0x7f060315;
    public static final int md_purple_100 = 0x7f060316;
    public static final int md_purple_200 = 0x7f060317;
    public static final int md_purple_300 = 0x7f060318;
    public static final int md_purple_400 = 0x7f060319;
    public static final int md_purple_50 = 0x7f06031a;
    public static final int md_purple_500 = 0x7f06031b;
    public static final int md_purple_600 = 0x7f06031c;
    public static final int md_purple_700 = 0x7f06031d;
    public static final int md_purple_800 = 0x7f06031e;
    public static final int md_purple_900 = 0x7f06031f;
    public static final int md_purple_A100 = 0x7f060320;
    public static final int md_purple_A200 = 0x7f060321;
    public static final int md_purple_A400 = 0x7f060322;
    public static final int md_purple_A700 = 0x7f060323;
    public static final int md_red_100 = 0x7f060324;
    public static final int md_red_200 = 0x7f060325;
    public static final int md_red_300 = 0x7f060326;
    public static final int md_red_400 = 0x7f060327;
    public static final int md_red_50 = 0x7f060328;
    public static final int md_red_500 = 0x7f060329;
    public static final int md_red_600 = 0x7f06032a;
    public static final int md_red_700 = 0x7f06032b;
    public static final int md_red_800 = 0x7f06032c;
    public static final int md_red_900 = 0x7f06032d;
    public static final int md_red_A100 = 0x7f06032e;
    public static final int md_red_A200 = 0x7f06032f;
    public static final int md_red_A400 = 0x7f060330;
    public static final int md_red_A700 = 0x7f060331;
    public static final int md_teal_100 = 0x7f060332;
    public static final int md_teal_200 = 0x7f060333;
    public static final int md_teal_300 = 0x7f060334;
    public static final int md_teal_400 = 0x7f060335;
    public static final int md_teal_50 = 0x7f060336;
    public static final int md_teal_500 = 0x7f060337;
    public static final int md_teal_600 = 0x7f060338;
    public static final int md_teal_700 = 0x7f060339;
    public static final int md_teal_800 = 0x7f06033a;
    public static final int md_teal_900 = 0x7f06033b;
    public static final int md_teal_A100 = 0x7f06033c;
    public static final int md_teal_A200 = 0x7f06033d;
    public static final int md_teal_A400 = 0x7f06033e;
    public static final int md_teal_A700 = 0x7f06033f;
    /**
     * This single entry falls between the teal and yellow hues and takes 0x7f060340, one above
     * md_teal_A700.
     */
    public static final int md_white_1000 = 0x7f060340;
    public static final int md_yellow_100 = 0x7f060341;
    public static final int md_yellow_200 = 0x7f060342;
    public static final int md_yellow_300 = 0x7f060343;
    public static final int md_yellow_400 = 0x7f060344;
    public static final int md_yellow_50 = 0x7f060345;
    public static final int md_yellow_500 = 0x7f060346;
    public static final int md_yellow_600 = 0x7f060347;
    public static final int md_yellow_700 = 0x7f060348;
    public static final int md_yellow_800 = 0x7f060349;
    public static final int md_yellow_900 = 0x7f06034a;
    public static final int md_yellow_A100 = 0x7f06034b;
    public static final int md_yellow_A200 = 0x7f06034c;
    public static final int md_yellow_A400 = 0x7f06034d;
    public static final int md_yellow_A700 = 0x7f06034e;
    /**
     * This field ends the run with no gaps at 0x7f06034f. The next field, navigation_bar_bag at
     * 0x7f060387, is 56 values higher.
     */
    public static final int menu_color_default = 0x7f06034f;
    public static final int navigation_bar_bag = 0x7f060387;
    public static final int night_mask = 0x7f060388;
    /**
     * A name that is a prefix of another sorts first, so primary (0x7f06038d) precedes primaryDark
     * (0x7f06038e) and primaryText (0x7f06038f).
     */
    public static final int primary = 0x7f06038d;
    public static final int primaryDark = 0x7f06038e;
    public static final int primaryText = 0x7f06038f;
    public static final int secondaryText = 0x7f06039a;
    public static final int selector_image = 0x7f06039f;
    public static final int status_bar_bag = 0x7f0603a0;
    public static final int success = 0x7f0603a1;
    public static final int translucent = 0x7f0603aa;
    /**
     * The bare name transparent (0x7f0603ab) comes first, and then the numbered suffixes follow
     * one apart, from transparent10 at 0x7f0603ac to transparent50 at 0x7f0603af. The next value,
     * 0x7f0603b0, goes to tv_btn_normal_black.
     */
    public static final int transparent = 0x7f0603ab;
    public static final int transparent10 = 0x7f0603ac;
    public static final int transparent20 = 0x7f0603ad;
    public static final int transparent30 = 0x7f0603ae;
    public static final int transparent50 = 0x7f0603af;
    /**
     * The tv_ entries fill five values with no gaps, 0x7f0603b0 through 0x7f0603b4. The table then
     * skips ahead to white.
     */
    public static final int tv_btn_normal_black = 0x7f0603b0;
    public static final int tv_btn_press_black = 0x7f0603b1;
    public static final int tv_text_book_detail = 0x7f0603b2;
    public static final int tv_text_button_nor = 0x7f0603b3;
    public static final int tv_text_summary = 0x7f0603b4;
    /**
     * This is the largest value in the table, 0x7f0603ba, which closes the rising sequence that
     * began at accent.
     */
    public static final int white = 0x7f0603ba;

    /**
     * With the constructor private and the class final, no instance or subclass can exist.
     */
    private R$color() {}
}
