/*
 * Holds 147 public static final int arrays, each an ordered list of numeric attribute ids, with no
 * methods and no other state. Every array is created once, when the class is initialized. Each
 * field has its own array object, even where two arrays hold the same ids. Within every array the
 * ids run in ascending order. The values fall into two bands, one near 16,840,000 and one near
 * 2,130,900,000, and where both appear the lower band comes first. Many arrays are empty, and one
 * id can sit in several arrays at different indexes.
 */
package app.ui.styles;

/**
 * Attribute id arrays used to read styled attributes from layouts and themes.
 */
public final class StyleableAttributes {
	/**
	 * Empty array of length 0, so it names no attributes and any index read on it throws
	 * ArrayIndexOutOfBoundsException; every other empty field below behaves the same way.
	 */
	public static final int[] ATTRS_1 = new int[] {};
	/**
	 * Its single id, 16842931, also opens ATTRS_44 and ATTRS_72, where it likewise sits at index
	 * 0.
	 */
	public static final int[] ATTRS_2 = new int[] { 16842931 };
	public static final int[] ATTRS_3 = new int[] { 16843071 };
	public static final int[] ATTRS_4 = new int[] {};
	public static final int[] ATTRS_5 = new int[] { 2130903100, 2130903107, 2130903227,
			2130903484, 2130903946, 2130904071 };
	public static final int[] ATTRS_6 = new int[] { 2130903401, 2130903521 };
	public static final int[] ATTRS_7 = new int[] {};
	/**
	 * Holds the same six ids in the same order as ATTRS_128. Each field is built by its own new
	 * int[] expression, so the two are distinct objects: == between them is false while
	 * Arrays.equals is true, and a write to one is not seen through the other.
	 */
	public static final int[] ATTRS_8 = new int[] { 16843036, 16843156, 16843157, 16843158,
			16843532, 16843533 };
	/**
	 * Here 16843161 is at index 1, but it is at index 0 in ATTRS_10 and is the only entry of
	 * ATTRS_129, so an index that is right for one array does not carry over to another.
	 */
	public static final int[] ATTRS_9 = new int[] { 16842960, 16843161 };
	public static final int[] ATTRS_10 = new int[] { 16843161, 16843849, 16843850,
			16843851 };
	public static final int[] ATTRS_11 = new int[] {};
	public static final int[] ATTRS_12 = new int[] { 2130903926,
			2130903927, 2130903929,
			2130903930 };
	public static final int[] ATTRS_13 = new int[] { 2130903627, 2130903628,
			2130903629 };
	public static final int[] ATTRS_14 = new int[] {};
	/**
	 * Mixes the bands, with 16843033 at index 0 and three upper-band ids after it. Ascending order
	 * holds under signed int comparison because every value stays below Integer.MAX_VALUE
	 * (2,147,483,647).
	 */
	public static final int[] ATTRS_15 = new int[] { 16843033, 2130903917,
			2130904056, 2130904057 };
	public static final int[] ATTRS_16 = new int[] { 16843074, 2130904052,
			2130904053, 2130904054 };
	public static final int[] ATTRS_17 = new int[] { 16842804, 16843117, 16843118,
			16843119, 16843120, 16843666, 16843667 };
	/**
	 * Five empty arrays in a row, ATTRS_18 through ATTRS_22.
	 */
	public static final int[] ATTRS_18 = new int[] {};
	public static final int[] ATTRS_19 = new int[] {};
	public static final int[] ATTRS_20 = new int[] {};
	public static final int[] ATTRS_21 = new int[] {};
	public static final int[] ATTRS_22 = new int[] {};
	public static final int[] ATTRS_23 = new int[] { 16843072, 2130903530 };
	public static final int[] ATTRS_24 = new int[] {};
	public static final int[] ATTRS_25 = new int[] { 2130903081 };
	public static final int[] ATTRS_26 = new int[] { 2130903859,
			2130903892 };
	public static final int[] ATTRS_27 = new int[] {};
	public static final int[] ATTRS_28 = new int[] { 16843016,
			2130903178, 2130903179, 2130903180 };
	public static final int[] ATTRS_29 = new int[] {};
	public static final int[] ATTRS_30 = new int[] { 2130903183,
			2130903203, 2130903204, 2130903205, 2130903885,
			2130903905, 2130903906 };
	public static final int[] ATTRS_31 = new int[] { 2130903133,
			2130903134, 2130903135 };
	public static final int[] ATTRS_32 = new int[] { 2130903517,
			2130903519, 2130903520 };
	public static final int[] ATTRS_33 = new int[] { 2130903216,
			2130903219 };
	public static final int[] ATTRS_34 = new int[] { 2130903217,
			2130903687, 2130903886 };
	public static final int[] ATTRS_35 = new int[] {};
	public static final int[] ATTRS_36 = new int[] { 2130903571,
			2130903572 };
	public static final int[] ATTRS_37 = new int[] { 16843173, 16843551,
			16844359, 2130903082, 2130903558 };
	public static final int[] ATTRS_38 = new int[] { 16843015, 2130903159,
			2130903166, 2130903167 };
	public static final int[] ATTRS_39 = new int[] {};
	/**
	 * The largest array, with 90 ids: 14 lower-band ids at indexes 0 to 13, then 76 upper-band ids
	 * at 14 to 89. For example, 16843071 and 16843072 sit at indexes 9 and 10, the same pair that
	 * ATTRS_94 holds at indexes 0 and 1.
	 */
	public static final int[] ATTRS_40 = new int[] { 16842948, 16842965,
			16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
			16843071, 16843072, 16843699, 16843700, 16843840,
			2130903118, 2130903119, 2130903120, 2130903177,
			2130903281, 2130903284, 2130903444, 2130903445,
			2130903446, 2130903447, 2130903448, 2130903449,
			2130903450, 2130903451, 2130903452, 2130903453,
			2130903454, 2130903455, 2130903456, 2130903458,
			2130903459, 2130903460, 2130903461, 2130903462,
			2130903565, 2130903573, 2130903574, 2130903575,
			2130903576, 2130903577, 2130903578, 2130903579,
			2130903580, 2130903581, 2130903582, 2130903583,
			2130903584, 2130903585, 2130903586, 2130903587,
			2130903588, 2130903589, 2130903590, 2130903591,
			2130903592, 2130903593, 2130903594, 2130903595,
			2130903596, 2130903597, 2130903598, 2130903599,
			2130903600, 2130903601, 2130903602, 2130903603,
			2130903604, 2130903605, 2130903606, 2130903607,
			2130903608, 2130903609, 2130903610, 2130903611,
			2130903612, 2130903613, 2130903614, 2130903616,
			2130903617, 2130903618, 2130903619, 2130903620,
			2130903621, 2130903622, 2130903623, 2130903626 };
	public static final int[] ATTRS_41 = new int[] { 2130903286,
			2130903845 };
	public static final int[] ATTRS_42 = new int[] {};
	public static final int[] ATTRS_43 = new int[] { 2130903557,
			2130903931 };
	/**
	 * Besides 16842931 at index 0, this array holds 2130903615, 2130903624 and 2130903625, which
	 * fall in the gaps of the ATTRS_40 run between 2130903614 and 2130903616 and between
	 * 2130903623 and 2130903626.
	 */
	public static final int[] ATTRS_44 = new int[] { 16842931, 2130903568,
			2130903569, 2130903570,
			2130903615, 2130903624,
			2130903625 };
	public static final int[] ATTRS_45 = new int[] {};
	public static final int[] ATTRS_46 = new int[] {};
	/**
	 * Its single id, 2130903379, is also at index 1 of ATTRS_48.
	 */
	public static final int[] ATTRS_47 = new int[] { 2130903379 };
	public static final int[] ATTRS_48 = new int[] { 2130903230,
			2130903379, 2130903412, 2130903490,
			2130903897, 2130903901 };
	public static final int[] ATTRS_49 = new int[] { 2130903121,
			2130903122 };
	public static final int[] ATTRS_50 = new int[] {};
	/**
	 * Keeps only the first id of ATTRS_49, 2130903121, at the same index 0.
	 */
	public static final int[] ATTRS_51 = new int[] { 2130903121 };
	public static final int[] ATTRS_52 = new int[] { 2130903547,
			2130903634 };
	/**
	 * Seven consecutive ids, so index i holds 2130903465 + i; index 6 is 2130903471.
	 */
	public static final int[] ATTRS_53 = new int[] { 2130903465,
			2130903466, 2130903467, 2130903468, 2130903469,
			2130903470, 2130903471 };
	public static final int[] ATTRS_54 = new int[] {};
	public static final int[] ATTRS_55 = new int[] { 16843017, 16843264,
			2130903476 };
	public static final int[] ATTRS_56 = new int[] { 16842755, 16842960,
			16842961 };
	/**
	 * Drops the middle id of ATTRS_56, so 16842961 moves from index 2 there to index 1 here.
	 */
	public static final int[] ATTRS_57 = new int[] { 16842755, 16842961 };
	public static final int[] ATTRS_58 = new int[] {};
	public static final int[] ATTRS_59 = new int[] { 16843173, 16844052 };
	public static final int[] ATTRS_60 = new int[] {};
	public static final int[] ATTRS_61 = new int[] { 2130903656,
			2130903657, 2130903658,
			2130903819, 2130903821, 2130903822,
			2130903825 };
	/**
	 * Eight empty arrays in a row, ATTRS_62 through ATTRS_69.
	 */
	public static final int[] ATTRS_62 = new int[] {};
	public static final int[] ATTRS_63 = new int[] {};
	public static final int[] ATTRS_64 = new int[] {};
	public static final int[] ATTRS_65 = new int[] {};
	public static final int[] ATTRS_66 = new int[] {};
	public static final int[] ATTRS_67 = new int[] {};
	public static final int[] ATTRS_68 = new int[] {};
	public static final int[] ATTRS_69 = new int[] {};
	/**
	 * Holds 67 ids: 9 lower-band ids followed by 58 upper-band ids. It has every id of the
	 * ATTRS_40 run from 2130903573 to 2130903623 except 2130903604, which only ATTRS_40 has. It
	 * ends with 2130903700, 2130903704, 2130903753 and 2130903757, which ATTRS_40 lacks.
	 */
	public static final int[] ATTRS_70 = new int[] { 16842948, 16842996,
			16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130903118, 2130903119, 2130903120,
			2130903177, 2130903284, 2130903573,
			2130903574, 2130903575, 2130903576,
			2130903577, 2130903578, 2130903579,
			2130903580, 2130903581, 2130903582,
			2130903583, 2130903584, 2130903585,
			2130903586, 2130903587, 2130903588,
			2130903589, 2130903590, 2130903591,
			2130903592, 2130903593, 2130903594,
			2130903595, 2130903596, 2130903597,
			2130903598, 2130903599, 2130903600,
			2130903601, 2130903602, 2130903603,
			2130903605, 2130903606, 2130903607,
			2130903608, 2130903609, 2130903610,
			2130903611, 2130903612, 2130903613,
			2130903614, 2130903616, 2130903617,
			2130903618, 2130903619, 2130903620,
			2130903621, 2130903622, 2130903623,
			2130903700, 2130903704, 2130903753,
			2130903757 };
	public static final int[] ATTRS_71 = new int[] {};
	public static final int[] ATTRS_72 = new int[] { 16842931, 16842996,
			16842997, 16843137 };
	public static final int[] ATTRS_73 = new int[] { 2130903514,
			2130903518 };
	public static final int[] ATTRS_74 = new int[] { 16843436, 16843437 };
	public static final int[] ATTRS_75 = new int[] { 2130903212,
			2130903511, 2130903512 };
	public static final int[] ATTRS_76 = new int[] { 2130903729 };
	public static final int[] ATTRS_77 = new int[] { 2130903102,
			2130903103, 2130903104, 2130903105 };
	/**
	 * Six consecutive ids, so index i holds 2130903659 + i; index 5 is 2130903664.
	 */
	public static final int[] ATTRS_78 = new int[] { 2130903659,
			2130903660, 2130903661,
			2130903662, 2130903663,
			2130903664 };
	public static final int[] ATTRS_79 = new int[] { 16843296, 2130903902,
			2130903903 };
	public static final int[] ATTRS_80 = new int[] {};
	public static final int[] ATTRS_81 = new int[] { 2130903182,
			2130903885, 2130903906 };
	public static final int[] ATTRS_82 = new int[] {};
	public static final int[] ATTRS_83 = new int[] {};
	public static final int[] ATTRS_84 = new int[] {};
	public static final int[] ATTRS_85 = new int[] { 2130903166,
			2130903176, 2130904103 };
	public static final int[] ATTRS_86 = new int[] { 2130903349,
			2130903351, 2130903352, 2130903354,
			2130903563 };
	/**
	 * Thirteen consecutive ids, so index i holds 2130903785 + i; for example, index 12 is
	 * 2130903797.
	 */
	public static final int[] ATTRS_87 = new int[] { 2130903785,
			2130903786, 2130903787, 2130903788, 2130903789, 2130903790,
			2130903791, 2130903792, 2130903793, 2130903794, 2130903795,
			2130903796, 2130903797 };
	/**
	 * Matches ATTRS_85 without its middle id 2130903176. 2130904103 is last in both arrays, at
	 * index 2 there and index 1 here, and it is the only entry of ATTRS_132.
	 */
	public static final int[] ATTRS_88 = new int[] { 2130903166,
			2130904103 };
	public static final int[] ATTRS_89 = new int[] { 2130903887,
			2130903890 };
	public static final int[] ATTRS_90 = new int[] { 16843958, 16844159,
			2130903633 };
	/**
	 * Differs from ATTRS_90 only at index 0, which holds 16842804 instead of 16843958; indexes 1
	 * and 2 hold the same ids in both arrays.
	 */
	public static final int[] ATTRS_91 = new int[] { 16842804, 16844159,
			2130903633 };
	public static final int[] ATTRS_92 = new int[] { 2130903218,
			2130903556 };
	public static final int[] ATTRS_93 = new int[] { 2130903652,
			2130903654, 2130903801,
			2130903943, 2130904059 };
	public static final int[] ATTRS_94 = new int[] { 16843071, 16843072,
			2130903418, 2130903419, 2130903738 };
	public static final int[] ATTRS_95 = new int[] { 16842766, 16842960,
			16843156, 16843230, 16843231, 16843232 };
	public static final int[] ATTRS_96 = new int[] {};
	public static final int[] ATTRS_97 = new int[] {};
	/**
	 * Six consecutive ids, so index i holds 2130903758 + i.
	 */
	public static final int[] ATTRS_98 = new int[] { 2130903758,
			2130903759, 2130903760,
			2130903761, 2130903762,
			2130903763 };
	public static final int[] ATTRS_99 = new int[] { 2130903085,
			2130903359, 2130903778, 2130903780,
			2130903834, 2130904094 };
	public static final int[] ATTRS_100 = new int[] { 2130903811,
			2130903814 };
	public static final int[] ATTRS_101 = new int[] { 2130903088,
			2130903323, 2130903565, 2130903764,
			2130903779, 2130903898 };
	public static final int[] ATTRS_102 = new int[] { 2130903338,
			2130903566 };
	public static final int[] ATTRS_103 = new int[] { 2130903984,
			2130903985, 2130903986 };
	public static final int[] ATTRS_104 = new int[] { 16843093,
			16843097, 16843173, 2130903655,
			2130903887 };
	public static final int[] ATTRS_105 = new int[] {};
	public static final int[] ATTRS_106 = new int[] { 2130903483,
			2130903535, 2130903752, 2130903819,
			2130903825 };
	public static final int[] ATTRS_107 = new int[] {};
	public static final int[] ATTRS_108 = new int[] { 2130903215,
			2130903983 };
	public static final int[] ATTRS_109 = new int[] {};
	public static final int[] ATTRS_110 = new int[] { 16843126, 16843465,
			2130903816 };
	public static final int[] ATTRS_111 = new int[] { 2130903925 };
	public static final int[] ATTRS_112 = new int[] { 16842972, 16843551,
			2130903604, 2130903779, 2130904108 };
	public static final int[] ATTRS_113 = new int[] { 2130903687 };
	public static final int[] ATTRS_114 = new int[] { 2130903755, 2130904104 };
	public static final int[] ATTRS_115 = new int[] { 2130903818,
			2130903824 };
	public static final int[] ATTRS_116 = new int[] {};
	public static final int[] ATTRS_117 = new int[] { 2130903522 };
	public static final int[] ATTRS_118 = new int[] { 2130903128 };
	public static final int[] ATTRS_119 = new int[] {};
	/**
	 * Ten ids from 2130903305 to 2130903315 with 2130903310 left out. So index i holds 2130903305
	 * + i only up to index 4. From index 5 on, index i holds 2130903306 + i; for example, index 9
	 * is 2130903315.
	 */
	public static final int[] ATTRS_120 = new int[] { 2130903305,
			2130903306, 2130903307,
			2130903308, 2130903309,
			2130903311, 2130903312, 2130903313,
			2130903314, 2130903315 };
	public static final int[] ATTRS_121 = new int[] {};
	public static final int[] ATTRS_122 = new int[] { 2130903163,
			2130903270, 2130903875 };
	public static final int[] ATTRS_123 = new int[] {};
	public static final int[] ATTRS_124 = new int[] { 2130903909,
			2130903910, 2130903911 };
	public static final int[] ATTRS_125 = new int[] {};
	public static final int[] ATTRS_126 = new int[] { 16842930, 16843126,
			16843131, 16843362, 2130903848 };
	public static final int[] ATTRS_127 = new int[] { 16842960, 2130903285 };
	/**
	 * Same contents as ATTRS_8 but a separate array object, so the two share no storage.
	 */
	public static final int[] ATTRS_128 = new int[] { 16843036, 16843156,
			16843157, 16843158, 16843532, 16843533 };
	public static final int[] ATTRS_129 = new int[] { 16843161 };
	public static final int[] ATTRS_130 = new int[] { 2130903340 };
	public static final int[] ATTRS_131 = new int[] {};
	public static final int[] ATTRS_132 = new int[] { 2130904103 };
	public static final int[] ATTRS_133 = new int[] { 16842754, 16842994, 16843087 };
	/**
	 * Holds 26 ids. Indexes 0 to 21 hold the consecutive run 2130903955 to 2130903976, since
	 * 2130903955 + 21 = 2130903976. Indexes 22 to 25 hold 2130903978, 2130903980, 2130903981 and
	 * 2130903982, skipping 2130903977 and 2130903979.
	 */
	public static final int[] ATTRS_134 = new int[] { 2130903955,
			2130903956, 2130903957,
			2130903958, 2130903959, 2130903960,
			2130903961, 2130903962,
			2130903963, 2130903964,
			2130903965, 2130903966,
			2130903967, 2130903968,
			2130903969, 2130903970,
			2130903971, 2130903972,
			2130903973, 2130903974,
			2130903975, 2130903976,
			2130903978, 2130903980,
			2130903981, 2130903982 };
	public static final int[] ATTRS_135 = new int[] {};
	public static final int[] ATTRS_136 = new int[] { 2130904031 };
	public static final int[] ATTRS_137 = new int[] {};
	public static final int[] ATTRS_138 = new int[] { 16842804, 2130903391,
			2130903392 };
	public static final int[] ATTRS_139 = new int[] {};
	public static final int[] ATTRS_140 = new int[] {};
	/**
	 * Eleven lower-band ids. Indexes 0 to 8 hold the consecutive run 16843552 to 16843560,
	 * followed by 16843770 and 16843840. The last of these is also the last lower-band id of
	 * ATTRS_40, at index 13.
	 */
	public static final int[] ATTRS_141 = new int[] { 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840 };
	public static final int[] ATTRS_142 = new int[] {};
	public static final int[] ATTRS_143 = new int[] { 2130903285,
			2130903866, 2130903867, 2130903868,
			2130903869 };
	public static final int[] ATTRS_144 = new int[] { 16842752, 16842970,
			2130903820, 2130903823, 2130904038 };
	public static final int[] ATTRS_145 = new int[] { 16842964,
			2130903109, 2130903110 };
	public static final int[] ATTRS_146 = new int[] { 16842948 };
	/**
	 * The last field, with three lower-band ids and 16842960 at index 0. That id also appears in
	 * ATTRS_9 and ATTRS_127 at index 0, and in ATTRS_56 and ATTRS_95 at index 1.
	 */
	public static final int[] ATTRS_147 = new int[] { 16842960, 16842994,
			16842995 };
}
