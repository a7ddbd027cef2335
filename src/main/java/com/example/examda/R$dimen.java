/*
 * Holds named int identifiers for dimension resources, one public static final constant per name,
 * with no methods and no state that changes. Callers pass a constant wherever a dimension
 * identifier is expected, and the size is then looked up by that number. The field's value decides
 * what is fetched, not its name or its place in the file. Every value here shares the upper half
 * 0x7f07 and differs only in the low half. No two fields share a value, and together they fill
 * 0x7f070000 through 0x7f070109 without a gap.
 */
package com.example.examda;

/**
 * The dollar sign is part of this top-level class's own name, so source reaches these fields as
 * R$dimen.name. Each field is a static final int with a constant initializer, so Java copies its
 * value into any code that reads it when that code is compiled. After a value here changes, those
 * readers must be recompiled too, or they keep the old number.
 */
public final class R$dimen {

    /**
     * Values count up from 0x7f070000 in steps of one, so the low half gives a field's place in
     * that count. activity_vertical_margin just below is 0x7f070001, and dp2 further down is
     * 0x7f070006, the seventh value.
     */
    public static final int activity_horizontal_margin = 0x7f070000;
    public static final int activity_vertical_margin = 0x7f070001;
    /**
     * dp_5 is a separate entry from dp5, which is 0x7f07000b. The two names reach two different
     * resources and are not interchangeable, even though they differ only by an underscore.
     */
    public static final int dp_5=0x7f070002;

    /**
     * dp_1000 sits between dp_5 and dp0_5 by value, not after dp1220, so a name's number does not
     * place it in the order of values.
     */
    public static final int dp_1000 =0x7f070003;
    public static final int dp0_5 =0x7f070004;
    public static final int dp1=0x7f070005;
    public static final int dp2 = 0x7f070006;
    public static final int dp2_5 = 0x7f070007;
    public static final int dp3 = 0x7f070008;
    public static final int dp3_25 = 0x7f070009;

    public static final int dp4 = 0x7f07000a;
    public static final int dp5 = 0x7f07000b;
    public static final int dp6 = 0x7f07000c;
    public static final int dp7 = 0x7f07000d;
    public static final int dp7_5 = 0x7f07000e;

    public static final int dp8 = 0x7f07000f;
    public static final int dp9 = 0x7f070010;


    /**
     * The blank lines above group nothing: dp10 takes 0x7f070011, one past dp9, and the count runs
     * on unbroken.
     */
    public static final int dp10 = 0x7f070011;
    public static final int dp11 = 0x7f070012;
    /**
     * Entries such as dp11_5 each take their own slot in the run, so from dp10 onward a name's
     * number cannot be turned into its value. dp11_5 pushes dp12 to 0x7f070014 rather than
     * 0x7f070013.
     */
    public static final int dp11_5 = 0x7f070013;
    public static final int dp12 = 0x7f070014;
    public static final int dp12_5 = 0x7f070015;
    public static final int dp13 = 0x7f070016;
    public static final int dp14 = 0x7f070017;
    public static final int dp15 = 0x7f070018;
    public static final int dp16 = 0x7f070019;
    public static final int dp17 = 0x7f07001a;
    public static final int dp17_5 = 0x7f07001b;
    public static final int dp18 = 0x7f07001c;
    public static final int dp19 = 0x7f07001d;
    public static final int dp20 = 0x7f07001e;
    public static final int dp21 = 0x7f07001f;
    public static final int dp22 = 0x7f070020;
    public static final int dp22_5 = 0x7f070021;
    public static final int dp23 = 0x7f070022;
    public static final int dp24 = 0x7f070023;
    public static final int dp25 = 0x7f070024;
    public static final int dp26 = 0x7f070025;
    public static final int dp27 = 0x7f070026;
    public static final int dp27_5 = 0x7f070027;
    public static final int dp28 = 0x7f070028;
    public static final int dp29 = 0x7f070029;
    public static final int dp30 = 0x7f07002a;
    public static final int dp31 = 0x7f07002b;
    public static final int dp32 = 0x7f07002c;
    public static final int dp32_5 = 0x7f07002d;
    public static final int dp33 = 0x7f07002e;
    public static final int dp34 = 0x7f07002f;
    public static final int dp35 = 0x7f070030;
    public static final int dp36 = 0x7f070031;
    public static final int dp37 = 0x7f070032;
    public static final int dp38 = 0x7f070033;
    public static final int dp39 = 0x7f070034;
    public static final int dp40 = 0x7f070035;
    public static final int dp41 = 0x7f070036;
    public static final int dp42 = 0x7f070037;
    public static final int dp43 = 0x7f070038;
    public static final int dp44 = 0x7f070039;
    public static final int dp45 = 0x7f07003a;
    public static final int dp46 = 0x7f07003b;
    public static final int dp47 = 0x7f07003c;
    public static final int dp48 = 0x7f07003d;
    public static final int dp49 = 0x7f07003e;
    public static final int dp50 = 0x7f07003f;
    public static final int dp51 = 0x7f070040;
    public static final int dp52 = 0x7f070041;
    public static final int dp53 = 0x7f070042;
    public static final int dp54 = 0x7f070043;
    public static final int dp55 = 0x7f070044;
    public static final int dp56 = 0x7f070045;
    public static final int dp57 = 0x7f070046;
    public static final int dp58 = 0x7f070047;
    public static final int dp59 = 0x7f070048;
    public static final int dp60 = 0x7f070049;
    public static final int dp61 = 0x7f07004a;
    public static final int dp62 = 0x7f07004b;
    public static final int dp63 = 0x7f07004c;
    public static final int dp64 = 0x7f07004d;
    public static final int dp65 = 0x7f07004e;
    public static final int dp66 = 0x7f07004f;
    public static final int dp67 = 0x7f070050;
    public static final int dp68 = 0x7f070051;
    public static final int dp69 = 0x7f070052;
    public static final int dp70 = 0x7f070053;
    public static final int dp71 = 0x7f070054;
    public static final int dp72 = 0x7f070055;
    public static final int dp73 = 0x7f070056;
    public static final int dp74 = 0x7f070057;
    public static final int dp75 = 0x7f070058;
    public static final int dp76 = 0x7f070059;
    public static final int dp77 = 0x7f07005a;
    public static final int dp78 = 0x7f07005b;
    public static final int dp79 = 0x7f07005c;
    public static final int dp80 = 0x7f07005d;
    public static final int dp81 = 0x7f07005e;
    public static final int dp82 = 0x7f07005f;
    public static final int dp83 = 0x7f070060;
    public static final int dp84 = 0x7f070061;
    public static final int dp85 = 0x7f070062;
    public static final int dp86 = 0x7f070063;
    public static final int dp87 = 0x7f070064;
    public static final int dp88 = 0x7f070065;
    public static final int dp89 = 0x7f070066;
    public static final int dp90 = 0x7f070067;
    public static final int dp91 = 0x7f070068;
    public static final int dp92 = 0x7f070069;
    public static final int dp93 = 0x7f07006a;
    public static final int dp94 = 0x7f07006b;
    public static final int dp95 = 0x7f07006c;
    public static final int dp96 = 0x7f07006d;
    public static final int dp97 = 0x7f07006e;
    public static final int dp98 = 0x7f07006f;
    public static final int dp99 = 0x7f070070;
    /**
     * dp100 lands on 0x7f070071. From dp10 at 0x7f070011 that is 90 whole-number steps plus the 6
     * underscore entries dp11_5, dp12_5, dp17_5, dp22_5, dp27_5 and dp32_5, and 0x11 + 96 = 0x71.
     */
    public static final int dp100 = 0x7f070071;

    public static final int dp101 = 0x7f070072;
    public static final int dp102 = 0x7f070073;
    public static final int dp103 = 0x7f070074;
    public static final int dp104 = 0x7f070075;
    public static final int dp105 = 0x7f070076;
    public static final int dp106 = 0x7f070077;
    public static final int dp107 = 0x7f070078;
    public static final int dp108 = 0x7f070079;
    public static final int dp109 = 0x7f07007a;
    public static final int dp110 = 0x7f07007b;
    public static final int dp111 = 0x7f07007c;
    public static final int dp112 = 0x7f07007d;
    public static final int dp113 = 0x7f07007e;
    public static final int dp114 = 0x7f07007f;
    public static final int dp115 = 0x7f070080;
    public static final int dp116 = 0x7f070081;
    public static final int dp117 = 0x7f070082;
    public static final int dp118 = 0x7f070083;
    public static final int dp119 = 0x7f070084;
    public static final int dp120 = 0x7f070085;
    public static final int dp121 = 0x7f070086;
    public static final int dp122 = 0x7f070087;
    public static final int dp123 = 0x7f070088;
    public static final int dp124 = 0x7f070089;
    public static final int dp125 = 0x7f07008a;
    public static final int dp126 = 0x7f07008b;
    public static final int dp127 = 0x7f07008c;
    public static final int dp128 = 0x7f07008d;
    public static final int dp129 = 0x7f07008e;
    public static final int dp130 = 0x7f07008f;
    public static final int dp131 = 0x7f070090;
    public static final int dp132 = 0x7f070091;
    public static final int dp133 = 0x7f070092;
    public static final int dp134 = 0x7f070093;
    public static final int dp135 = 0x7f070094;
    public static final int dp136 = 0x7f070095;
    public static final int dp137 = 0x7f070096;
    public static final int dp138 = 0x7f070097;
    public static final int dp139 = 0x7f070098;
    public static final int dp140 = 0x7f070099;
    public static final int dp141 = 0x7f07009a;
    public static final int dp142 = 0x7f07009b;
    public static final int dp143 = 0x7f07009c;
    public static final int dp144 = 0x7f07009d;
    public static final int dp145 = 0x7f07009e;
    public static final int dp146 = 0x7f07009f;
    public static final int dp147 = 0x7f0700a0;
    public static final int dp148 = 0x7f0700a1;
    public static final int dp149 = 0x7f0700a2;
    public static final int dp150 = 0x7f0700a3;
    public static final int dp151 = 0x7f0700a4;
    public static final int dp152 = 0x7f0700a5;
    public static final int dp153 = 0x7f0700a6;
    public static final int dp154 = 0x7f0700a7;
    public static final int dp155 = 0x7f0700a8;
    public static final int dp156 = 0x7f0700a9;
    public static final int dp157 = 0x7f0700aa;
    public static final int dp158 = 0x7f0700ab;
    public static final int dp159 = 0x7f0700ac;
    public static final int dp160 = 0x7f0700ad;
    public static final int dp161 = 0x7f0700ae;
    public static final int dp162 = 0x7f0700af;
    public static final int dp163 = 0x7f0700b0;
    public static final int dp164 = 0x7f0700b1;
    public static final int dp165 = 0x7f0700b2;
    public static final int dp166 = 0x7f0700b3;
    public static final int dp167 = 0x7f0700b4;
    public static final int dp168 = 0x7f0700b5;
    public static final int dp169 = 0x7f0700b6;
    public static final int dp170 = 0x7f0700b7;
    public static final int dp171 = 0x7f0700b8;
    public static final int dp172 = 0x7f0700b9;
    public static final int dp173 = 0x7f0700ba;
    public static final int dp174 = 0x7f0700bb;
    public static final int dp175 = 0x7f0700bc;
    public static final int dp176 = 0x7f0700bd;
    public static final int dp177 = 0x7f0700be;
    public static final int dp178 = 0x7f0700bf;
    public static final int dp179 = 0x7f0700c0;
    public static final int dp180 = 0x7f0700c1;
    public static final int dp181 = 0x7f0700c2;
    public static final int dp182 = 0x7f0700c3;
    public static final int dp183 = 0x7f0700c4;
    public static final int dp184 = 0x7f0700c5;
    public static final int dp185 = 0x7f0700c6;
    public static final int dp186 = 0x7f0700c7;
    public static final int dp187 = 0x7f0700c8;
    public static final int dp188 = 0x7f0700c9;
    public static final int dp189 = 0x7f0700ca;
    public static final int dp190 = 0x7f0700cb;
    public static final int dp191 = 0x7f0700cc;
    public static final int dp192 = 0x7f0700cd;
    public static final int dp193 = 0x7f0700ce;
    public static final int dp194 = 0x7f0700cf;
    public static final int dp195 = 0x7f0700d0;
    public static final int dp196 = 0x7f0700d1;
    public static final int dp197 = 0x7f0700d2;
    public static final int dp198 = 0x7f0700d3;
    public static final int dp199 = 0x7f0700d4;
    public static final int dp200 = 0x7f0700d5;

    /**
     * Names jump from dp200 to dp203 while values stay consecutive, 0x7f0700d5 then 0x7f0700d6, so
     * dp203 is not dp200's value plus three. From here on only the names thin out; the values do
     * not.
     */
    public static final int dp203 = 0x7f0700d6;
    public static final int dp204 = 0x7f0700d7;
    public static final int dp210 = 0x7f0700d8;
    public static final int dp211 = 0x7f0700d9;
    public static final int dp212 = 0x7f0700da;
    public static final int dp214 = 0x7f0700db;
    public static final int dp215 = 0x7f0700dc;
    public static final int dp219 = 0x7f0700dd;
    public static final int dp220 = 0x7f0700de;
    public static final int dp225 = 0x7f0700df;
    public static final int dp230 = 0x7f0700e0;
    public static final int dp232 = 0x7f0700e1;
    public static final int dp234 = 0x7f0700e2;
    public static final int dp235 = 0x7f0700e3;
    public static final int dp240 = 0x7f0700e4;
    public static final int dp241 = 0x7f0700e5;
    public static final int dp245 = 0x7f0700e6;
    public static final int dp250 = 0x7f0700e7;
    public static final int dp253 = 0x7f0700e8;
    public static final int dp256 = 0x7f0700e9;
    public static final int dp260 = 0x7f0700ea;
    public static final int dp261 = 0x7f0700eb;
    public static final int dp270 = 0x7f0700ec;
    public static final int dp272 = 0x7f0700ed;

    /**
     * dp280 continues at 0x7f0700ee, right after dp272 at 0x7f0700ed; the blank line again only
     * separates the source.
     */
    public static final int dp280 = 0x7f0700ee;
    public static final int dp290 = 0x7f0700ef;
    public static final int dp300 = 0x7f0700f0;
    public static final int dp320 = 0x7f0700f1;
    public static final int dp350 = 0x7f0700f2;
    public static final int dp400 = 0x7f0700f3;
    public static final int dp420 = 0x7f0700f4;
    public static final int dp490 = 0x7f0700f5;
    /**
     * dp1150 follows dp490 by a single step, 0x7f0700f5 to 0x7f0700f6, despite the large gap
     * between the names.
     */
    public static final int dp1150 = 0x7f0700f6;
    public static final int dp1155 = 0x7f0700f7;
    public static final int dp1220 = 0x7f0700f8;

    /**
     * Names stop following the dp pattern here, but values keep counting on from dp1220 at
     * 0x7f0700f8.
     */
    public static final int head_layout_padding = 0x7f0700f9;
    public static final int head_progress_size = 0x7f0700fa;
    public static final int head_progress_maregin = 0x7f0700fb;
    /**
     * Declaration order and value order part here. slide_view_text_size has 0x7f0700fe, while the
     * two lines below it carry 0x7f0700fd and 0x7f0700fc. Sorted by value, the order is
     * head_prompt_text, head_update_text, slide_view_text_size. Lookups go by value, so the order
     * of declaration changes nothing.
     */
    public static final int slide_view_text_size = 0x7f0700fe;
    public static final int head_update_text = 0x7f0700fd;
    public static final int head_prompt_text = 0x7f0700fc;


    /**
     * meun_margin, spelled as written, takes 0x7f0700ff, and the next field carries over to
     * 0x7f070100. The low half has four hex digits, so such carries stay inside it.
     */
    public static final int meun_margin = 0x7f0700ff;
    public static final int menu_title_text = 0x7f070100;
    public static final int menu_button_text = 0x7f070101;

    public static final int title_text = 0x7f070102;
    public static final int title_button_width = 0x7f070104;
    public static final int title_button_width2 = 0x7f070105;
    /**
     * title_button_height is declared after the two widths but holds the smaller value 0x7f070103.
     * By value it sits between title_text and title_button_width.
     */
    public static final int title_button_height = 0x7f070103;
    public static final int title_button_rightmargin = 0x7f070106;
    public static final int title_button_leftmargin = 0x7f070107;
    public static final int title_button_text = 0x7f070108;
    /**
     * title_height holds the highest value in the class, 0x7f070109. A new constant needs a value
     * not used above, because two fields with one value would make both names fetch the same
     * resource.
     */
    public static final int title_height = 0x7f070109;
}
