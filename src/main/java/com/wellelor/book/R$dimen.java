/*
 * Declares 34 int constants, one per named size entry, read statically in the same way as the
 * color table; the final class and private constructor leave static field reads as the only use.
 * Every value shares the upper half 0x7f07, one above the color table's 0x7f06, so no dimen
 * constant can equal a color constant.
 */
package com.wellelor.book;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070051;
    public static final int activity_vertical_margin = 0x7f070052;
    public static final int corner_small = 0x7f07005f;
    public static final int desc_icon_size = 0x7f070069;
    public static final int fab_margin = 0x7f07009c;
    public static final int fast_scroll_min_thumb_height = 0x7f07009d;
    public static final int fastscroll_bubble_padding = 0x7f07009e;
    public static final int fastscroll_bubble_radius = 0x7f07009f;
    public static final int fastscroll_bubble_size = 0x7f0700a0;
    public static final int fastscroll_bubble_textsize = 0x7f0700a1;
    /**
     * Names and values rise together, but 0x7f0700a2 is skipped between fastscroll_bubble_textsize
     * and this field. Neighbors are not always one apart.
     */
    public static final int fastscroll_handle_height = 0x7f0700a3;
    public static final int fastscroll_handle_radius = 0x7f0700a4;
    public static final int fastscroll_handle_width = 0x7f0700a5;
    public static final int fastscroll_scrollbar_margin_bottom = 0x7f0700a8;
    public static final int fastscroll_scrollbar_margin_top = 0x7f0700a9;
    public static final int fastscroll_scrollbar_padding_end = 0x7f0700aa;
    public static final int fastscroll_scrollbar_padding_start = 0x7f0700ab;
    public static final int fastscroll_track_width = 0x7f0700ac;
    public static final int fixed_height_bottom_padding = 0x7f0700ad;
    public static final int font_size_large = 0x7f0700ae;
    public static final int font_size_middle = 0x7f0700af;
    public static final int font_size_normal = 0x7f0700b0;
    public static final int icon_big = 0x7f0700b8;
    public static final int icon_bigger = 0x7f0700b9;
    public static final int line_height = 0x7f0700bd;
    public static final int margin_big = 0x7f07018d;
    public static final int margin_middle = 0x7f07018e;
    /**
     * The values jump from 0x7f07018e to 0x7f070277 here. The last five fields, radius_4 through
     * toolbar_elevation, then fill 0x7f07028f to 0x7f070293 with no gaps.
     */
    public static final int nav_header_height = 0x7f070277;
    public static final int nav_header_vertical_spacing = 0x7f070278;
    public static final int radius_4 = 0x7f07028f;
    public static final int shadow_height = 0x7f070290;
    public static final int text_big = 0x7f070291;
    public static final int text_middle = 0x7f070292;
    public static final int toolbar_elevation = 0x7f070293;

    private R$dimen() {}
}
