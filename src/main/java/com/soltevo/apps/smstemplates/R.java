package com.soltevo.apps.smstemplates;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int actionbar_background_end=0x7f040001;
        public static final int actionbar_background_start=0x7f040000;
    }
    public static final class drawable {
        public static final int actionbar_background=0x7f020000;
        public static final int bgcolour=0x7f020001;
        public static final int greyrect=0x7f020002;
        public static final int ic_back=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ic_next=0x7f020005;
        public static final int ic_random=0x7f020006;
        public static final int ic_right_arrow=0x7f020007;
        public static final int ic_share=0x7f020008;
        public static final int ic_tab_cause=0x7f020009;
        public static final int ic_tab_cause_selected=0x7f02000a;
        public static final int ic_tab_cause_unselected=0x7f02000b;
        public static final int ic_tab_description=0x7f02000c;
        public static final int ic_tab_description_selected=0x7f02000d;
        public static final int ic_tab_description_unselected=0x7f02000e;
        public static final int ic_tab_remedy=0x7f02000f;
        public static final int ic_tab_remedy_selected=0x7f020010;
        public static final int ic_tab_remedy_unselected=0x7f020011;
        public static final int ic_tab_symptom=0x7f020012;
        public static final int ic_tab_symptom_selected=0x7f020013;
        public static final int ic_tab_symptom_unselected=0x7f020014;
        public static final int iconbg=0x7f020015;
        public static final int marginroundrect=0x7f020016;
        public static final int ratemedialog_button_shape=0x7f020017;
        public static final int ratemedialog_please_shape=0x7f020018;
        public static final int ratemedialog_title_shape=0x7f020019;
        public static final int smsbubble=0x7f02001a;
        public static final int titlebg=0x7f02001b;
    }
    public static final class id {
        public static final int adholder=0x7f070002;
        public static final int awesomepager=0x7f070007;
        public static final int categoryitemcount=0x7f070012;
        public static final int categoryitemlayout=0x7f07000f;
        public static final int categoryname=0x7f070011;
        public static final int catparent=0x7f07000b;
        public static final int cattitle=0x7f070004;
        public static final int imageView1=0x7f070013;
        public static final int imageholder=0x7f070010;
        public static final int mainparent=0x7f070001;
        public static final int nexticon=0x7f07000a;
        public static final int page=0x7f070006;
        public static final int previcon=0x7f070008;
        public static final int quotetext=0x7f070015;
        public static final int randicon=0x7f070005;
        public static final int scrollView1=0x7f070014;
        public static final int search=0x7f07000d;
        public static final int shareicon=0x7f070009;
        public static final int skip=0x7f070000;
        public static final int smscategories=0x7f07000e;
        public static final int smslistparent=0x7f070016;
        public static final int smsnames=0x7f070017;
        public static final int textView1=0x7f07000c;
        public static final int titlecontainer=0x7f070003;
    }
    public static final class layout {
        public static final int categoryitem=0x7f030000;
        public static final int checkbox=0x7f030001;
        public static final int main=0x7f030002;
        public static final int smscategorieslist=0x7f030003;
        public static final int smscategoryitem=0x7f030004;
        public static final int smsitem=0x7f030005;
        public static final int smslayout=0x7f030006;
        public static final int smslist=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
