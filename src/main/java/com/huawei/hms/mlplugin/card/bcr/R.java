package com.huawei.hms.mlplugin.card.bcr;

public final class R {

	public static final class color {
		public static final int	emui_color_gray_1	= 0x7f0d0000;
		public static final int	emui_color_gray_10	= 0x7f0d0001;
		public static final int	emui_color_gray_7	= 0x7f0d0002;
		public static final int	mlkit_bcr_bg_black	= 0x7f0d0044;
		public static final int	mlkit_bcr_bg_color	= 0x7f0d0045;
		public static final int	mlkit_bcr_folder_split_line	= 0x7f0d0046;
		public static final int	mlkit_bcr_frame_color	= 0x7f0d0047;
		public static final int	mlkit_bcr_text_bg_gray	= 0x7f0d0048;
		public static final int	mlkit_bcr_text_color_white	= 0x7f0d0049;
		public static final int	mlkit_bcr_tips_color	= 0x7f0d004a;
		public static final int	mlkit_bcr_tool_bar_color	= 0x7f0d004b;
		public static final int	mlkit_bcr_viewfinder_mask	= 0x7f0d004c;
	}

	public static final class string {
		public static final int	app_name	= 0x7f090060;
		public static final int	hms_apk_not_installed_hints	= 0x7f090015;
		public static final int	hms_bindfaildlg_message	= 0x7f090016;
		public static final int	hms_bindfaildlg_title	= 0x7f0900a2;
		public static final int	hms_confirm	= 0x7f090017;
		public static final int	hms_is_spoof	= 0x7f090018;
		public static final int	hms_spoof_hints	= 0x7f090019;
		public static final int	mlkit_bcr_all_media	= 0x7f09001a;
		public static final int	mlkit_bcr_card_back_tips	= 0x7f09001b;
		public static final int	mlkit_bcr_card_front_tips	= 0x7f09001c;
		public static final int	mlkit_bcr_permission_tip	= 0x7f09001d;
		public static final int	mlkit_bcr_scan_failure	= 0x7f09001e;
		public static final int	mlkit_bcr_scanner_image	= 0x7f09001f;
		public static final int	mlkit_bcr_take_photo	= 0x7f090020;
		public static final int	mlkit_bcr_tap_continue	= 0x7f090021;
		public static final int	mlkit_bcr_this_month	= 0x7f090022;
		public static final int	mlkit_bcr_this_week	= 0x7f090023;
		public static final int	mlkit_bcr_today	= 0x7f090024;
		public static final int	mlkit_bcr_turn_on_light	= 0x7f090025;
	}

	public static final class anim {
		public static final int	mlkit_bcr_popup_slide_dismiss	= 0x7f050012;
		public static final int	mlkit_bcr_popup_slide_show	= 0x7f050013;
	}

	public static final class id {
		public static final int	IDpreview_view	= 0x7f1003aa;
		public static final int	back	= 0x7f1003ab;
		public static final int	enable_service_text	= 0x7f100179;
		public static final int	fl_id	= 0x7f1003a9;
		public static final int	folders	= 0x7f1003ac;
		public static final int	mlkit_bcr_auto_focus	= 0x7f10000c;
		public static final int	mlkit_bcr_decode	= 0x7f10000d;
		public static final int	mlkit_bcr_decode_failed	= 0x7f10000e;
		public static final int	mlkit_bcr_decode_succeeded	= 0x7f10000f;
		public static final int	mlkit_bcr_quit	= 0x7f100010;
		public static final int	mlkit_bcr_rec_failed	= 0x7f100011;
		public static final int	mlkit_bcr_restart_preview	= 0x7f100012;
		public static final int	mlkit_camera_auto_focus	= 0x7f100013;
		public static final int	mlkit_camera_ha_quit	= 0x7f100014;
		public static final int	mlkit_camera_picture_ha_begin	= 0x7f100015;
		public static final int	mlkit_camera_picture_ha_end	= 0x7f100016;
		public static final int	mlkit_camera_preview_ha_begin	= 0x7f100017;
		public static final int	mlkit_camera_preview_ha_end	= 0x7f100018;
	}

	public static final class plurals {
		public static final int	mlkit_bcr_image_piece	= 0x7f0a0000;
	}

	public static final class layout {
		public static final int	activity_endisable_service	= 0x7f04003f;
		public static final int	mlkit_bcr_idcardpreview	= 0x7f0400f0;
		public static final int	mlkit_bcr_layout_actionbar	= 0x7f0400f1;
		public static final int	mlkit_bcr_layout_customed	= 0x7f0400f2;
	}

	public static final class mipmap {
		public static final int	mlkit_bcr_icon_actionbar_back	= 0x7f030000;
		public static final int	mlkit_bcr_icon_album_index	= 0x7f030001;
	}

	public static final class dimen {
		public static final int	mlkit_bcr_ele_side_length	= 0x7f0b0096;
		public static final int	mlkit_bcr_line_draw_width	= 0x7f0b0097;
		public static final int	mlkit_bcr_line_speed	= 0x7f0b0098;
		public static final int	mlkit_bcr_line_width	= 0x7f0b0099;
		public static final int	mlkit_bcr_tips_font_size	= 0x7f0b009a;
		public static final int	mlkit_bcr_tips_padding_lan	= 0x7f0b009b;
		public static final int	mlkit_bcr_tips_padding_por	= 0x7f0b009c;
		public static final int	mlkit_bcr_torch_font_size	= 0x7f0b009d;
		public static final int	mlkit_bcr_torch_margin_top	= 0x7f0b009e;
		public static final int	mlkit_bcr_torch_tips_margin_top	= 0x7f0b009f;
	}

	public static final class drawable {
		public static final int	mlkit_apk	= 0x7f020143;
		public static final int	mlkit_bcr_album	= 0x7f020144;
		public static final int	mlkit_bcr_back_arrow	= 0x7f020145;
		public static final int	mlkit_bcr_close	= 0x7f020146;
		public static final int	mlkit_bcr_flash_lan	= 0x7f020147;
		public static final int	mlkit_bcr_flash_por	= 0x7f020148;
		public static final int	mlkit_bcr_flashon_lan	= 0x7f020149;
		public static final int	mlkit_bcr_flashon_por	= 0x7f02014a;
		public static final int	mlkit_bcr_loading_background	= 0x7f02014b;
		public static final int	mlkit_bcr_loading_progressbar	= 0x7f02014c;
		public static final int	mlkit_bcr_scan_line_portrait	= 0x7f02014d;
	}

	public static final class xml {
		public static final int	mlkitbcrimagepicker	= 0x7f070001;
	}

	public static final class style {
		public static final int	Base_Translucent	= 0x7f0c00db;
		public static final int	mlkitBcrImageFolderAnimator	= 0x7f0c01c2;
		public static final int	mlkitBcrLoadingTheme	= 0x7f0c01c3;
		public static final int	mlkitBcrNoActionBar	= 0x7f0c01c4;
	}
}
