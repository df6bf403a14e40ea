package Squid;

public final class R {

	public static final class anim {
		public static int bm_bottom_sheet_slide_in;
		public static int bm_bottom_sheet_slide_out;

		static {
			bm_bottom_sheet_slide_in = 0x7f01000e;
			bm_bottom_sheet_slide_out = 0x7f01000f;
		}

	}

	public static final class color {
		public static int bm_privacy_button_bg_color;
		public static int bm_privacy_button_icon_color;
		public static int bm_privacy_button_ripple_color;
		public static int bm_privacy_button_text_color;
		public static int bm_privacy_footer_text_color;
		public static int bm_privacy_footer_title_color;
		public static int bm_privacy_icon_ripple_color;
		public static int bm_privacy_sheet_bg_color;
		public static int bm_privacy_subtitle_color;
		public static int bm_privacy_title_color;

		static {
			bm_privacy_button_bg_color = 0x7f060182;
			bm_privacy_button_icon_color = 0x7f060183;
			bm_privacy_button_ripple_color = 0x7f060184;
			bm_privacy_button_text_color = 0x7f060185;
			bm_privacy_footer_text_color = 0x7f060186;
			bm_privacy_footer_title_color = 0x7f060187;
			bm_privacy_icon_ripple_color = 0x7f060188;
			bm_privacy_sheet_bg_color = 0x7f060189;
			bm_privacy_subtitle_color = 0x7f06018a;
			bm_privacy_title_color = 0x7f06018b;
		}

	}

	public static final class dimen {
		public static int bm_bottom_sheet_round_radius;

		static {
			bm_bottom_sheet_round_radius = 0x7f07016f;
		}

	}

	public static final class drawable {
		public static int bm_bg_privacy_button;
		public static int bm_bg_privacy_divider;
		public static int bm_bg_privacy_divider_small;
		public static int bm_bg_privacy_sheet;
		public static int bm_bg_ripple_circle;
		public static int bm_ic_close;

		static {
			bm_bg_privacy_button = 0x7f080148;
			bm_bg_privacy_divider = 0x7f080149;
			bm_bg_privacy_divider_small = 0x7f08014a;
			bm_bg_privacy_sheet = 0x7f08014b;
			bm_bg_ripple_circle = 0x7f08014c;
			bm_ic_close = 0x7f08014d;
		}

	}

	public static final class id {
		public static int bmPrivacySheetActionButtonsContainer;
		public static int bmPrivacySheetClose;
		public static int bmPrivacySheetFooterContainer;
		public static int bmPrivacySheetFooterText;
		public static int bmPrivacySheetFooterTitle;
		public static int bmPrivacySheetSubtitle;
		public static int bmPrivacySheetTitle;

		static {
			bmPrivacySheetActionButtonsContainer = 0x7f0a00bf;
			bmPrivacySheetClose = 0x7f0a00c0;
			bmPrivacySheetFooterContainer = 0x7f0a00c1;
			bmPrivacySheetFooterText = 0x7f0a00c2;
			bmPrivacySheetFooterTitle = 0x7f0a00c3;
			bmPrivacySheetSubtitle = 0x7f0a00c4;
			bmPrivacySheetTitle = 0x7f0a00c5;
		}

	}

	public static final class integer {
		public static int bm_bottom_sheet_slide_duration;

		static {
			bm_bottom_sheet_slide_duration = 0x7f0b0004;
		}

	}

	public static final class layout {
		public static int bm_privacy_sheet;

		static {
			bm_privacy_sheet = 0x7f0d00d0;
		}

	}

	public static final class style {
		public static int Bm_Animation_BottomSheetDialog;
		public static int Bm_BottomSheetDialog;

		static {
			Bm_Animation_BottomSheetDialog = 0x7f140122;
			Bm_BottomSheetDialog = 0x7f140123;
		}

	}

}
