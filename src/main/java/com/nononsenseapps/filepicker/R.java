package com.nononsenseapps.filepicker;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int nnf_dir_icon_color = 0x7f040323;
        public static int nnf_list_item_divider = 0x7f040324;
        public static int nnf_save_icon_color = 0x7f040325;
        public static int nnf_separator_color = 0x7f040326;
        public static int nnf_toolbarTheme = 0x7f040327;
    }

    public static final class color {
        private color() {
        }

        public static int nnf_dark_separator_color = 0x7f060115;
        public static int nnf_light_separator_color = 0x7f060116;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int nnf_ic_create_new_folder_white_24dp = 0x7f08019a;
        public static int nnf_ic_folder_black_48dp = 0x7f08019b;
        public static int nnf_ic_save_black_24dp = 0x7f08019c;
    }

    public static final class id {
        private id() {
        }

        public static int checkbox = 0x7f0a00e8;
        public static int divider = 0x7f0a0140;
        public static int edit_text = 0x7f0a0152;
        public static int fragment = 0x7f0a01a5;
        public static int item_icon = 0x7f0a01e3;
        public static int nnf_action_createdir = 0x7f0a0269;
        public static int nnf_button_cancel = 0x7f0a026a;
        public static int nnf_button_container = 0x7f0a026b;
        public static int nnf_button_ok = 0x7f0a026c;
        public static int nnf_button_ok_newfile = 0x7f0a026d;
        public static int nnf_buttons_container = 0x7f0a026e;
        public static int nnf_current_dir = 0x7f0a026f;
        public static int nnf_item_container = 0x7f0a0270;
        public static int nnf_newfile_button_container = 0x7f0a0271;
        public static int nnf_picker_toolbar = 0x7f0a0272;
        public static int nnf_text_filename = 0x7f0a0273;
    }

    public static final class layout {
        private layout() {
        }

        public static int nnf_activity_filepicker = 0x7f0d00a1;
        public static int nnf_dialog_folder_name = 0x7f0d00a2;
        public static int nnf_filepicker_listitem_checkable = 0x7f0d00a3;
        public static int nnf_filepicker_listitem_dir = 0x7f0d00a4;
        public static int nnf_fragment_filepicker = 0x7f0d00a5;
    }

    public static final class menu {
        private menu() {
        }

        public static int picker_actions = 0x7f0e0004;
    }

    public static final class string {
        private string() {
        }

        public static int nnf_create_folder_error = 0x7f130141;
        public static int nnf_filename = 0x7f130142;
        public static int nnf_internal_memory = 0x7f130143;
        public static int nnf_name = 0x7f130144;
        public static int nnf_need_valid_filename = 0x7f130145;
        public static int nnf_new_folder = 0x7f130146;
        public static int nnf_permission_external_write_denied = 0x7f130147;
        public static int nnf_select_something_first = 0x7f130148;
    }

    public static final class style {
        private style() {
        }

        public static int NNF_BaseTheme = 0x7f140157;
        public static int NNF_BaseTheme_Light = 0x7f140158;
    }

    public static final class xml {
        private xml() {
        }

        public static int nnf_provider_paths = 0x7f160004;
    }
}
