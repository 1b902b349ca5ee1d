package com.zenverix.android.baidu.myway.activity;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int blue=0x7f020008;
        public static final int darkgray=0x7f020006;
        public static final int eixt=0x7f020000;
        public static final int exit=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int location=0x7f020003;
        public static final int myway_icon=0x7f020004;
        public static final int property=0x7f020005;
        public static final int white=0x7f020007;
    }
    public static final class id {
        public static final int agree_cbox=0x7f070001;
        public static final int agree_content=0x7f070000;
        public static final int city_cancel_btn=0x7f070004;
        public static final int city_confirm_btn=0x7f070003;
        public static final int city_keyword=0x7f070002;
        public static final int line_cancel_btn=0x7f070009;
        public static final int line_confirm_btn=0x7f070008;
        public static final int line_description=0x7f070005;
        public static final int line_end=0x7f070007;
        public static final int line_start=0x7f070006;
        public static final int mapView=0x7f07000a;
        public static final int menu_about=0x7f07001c;
        public static final int menu_exit=0x7f07001d;
        public static final int menu_find=0x7f070014;
        public static final int menu_find_city=0x7f070015;
        public static final int menu_find_near=0x7f070016;
        public static final int menu_locate=0x7f070013;
        public static final int menu_property=0x7f07001b;
        public static final int menu_route=0x7f070017;
        public static final int menu_route_bus=0x7f070019;
        public static final int menu_route_drive=0x7f07001a;
        public static final int menu_route_walk=0x7f070018;
        public static final int property_cancel_btn=0x7f07000d;
        public static final int property_find_btn=0x7f07000c;
        public static final int property_keyword=0x7f07000b;
        public static final int range_cancel_btn=0x7f070012;
        public static final int range_center=0x7f07000e;
        public static final int range_confirm_btn=0x7f070011;
        public static final int range_keyword=0x7f07000f;
        public static final int range_range=0x7f070010;
    }
    public static final class layout {
        public static final int agree_dialog=0x7f030000;
        public static final int city=0x7f030001;
        public static final int line=0x7f030002;
        public static final int main=0x7f030003;
        public static final int property=0x7f030004;
        public static final int range=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class raw {
        public static final int myway_db=0x7f040000;
    }
    public static final class string {
        public static final int agree_btn=0x7f05001a;
        public static final int agree_content=0x7f05001c;
        public static final int agree_next=0x7f050019;
        public static final int agree_title=0x7f050016;
        public static final int agree_xml=0x7f050018;
        public static final int app_name=0x7f050001;
        public static final int city=0x7f050004;
        public static final int city_description=0x7f050026;
        public static final int city_keyword=0x7f050027;
        public static final int db_name=0x7f05003b;
        public static final int disagree_btn=0x7f05001b;
        public static final int hello=0x7f050000;
        public static final int latitude_value=0x7f050002;
        public static final int line_bus_description=0x7f050029;
        public static final int line_drive_description=0x7f05002a;
        public static final int line_end=0x7f05002c;
        public static final int line_end_tip=0x7f05002e;
        public static final int line_start=0x7f05002b;
        public static final int line_start_tip=0x7f05002d;
        public static final int line_walk_description=0x7f050028;
        public static final int longitude_value=0x7f050003;
        public static final int menu_about=0x7f05000f;
        public static final int menu_cancel=0x7f050011;
        public static final int menu_confirm=0x7f050012;
        public static final int menu_exit=0x7f050010;
        public static final int menu_find=0x7f050013;
        public static final int menu_line=0x7f05000e;
        public static final int menu_locate=0x7f05000d;
        public static final int menu_property=0x7f05000c;
        public static final int package_name=0x7f05003c;
        public static final int property_cancel=0x7f050039;
        public static final int property_description=0x7f050032;
        public static final int property_keyword=0x7f050033;
        public static final int property_keyword_tip=0x7f050034;
        public static final int property_more=0x7f050037;
        public static final int property_more_tip=0x7f050036;
        public static final int property_nothing_tip=0x7f050035;
        public static final int property_select=0x7f050038;
        public static final int property_success=0x7f05003a;
        public static final int property_xml=0x7f050017;
        public static final int range_center=0x7f05001e;
        public static final int range_center_tip=0x7f05001f;
        public static final int range_description=0x7f050025;
        public static final int range_distance=0x7f050022;
        public static final int range_distance_num_tip=0x7f050024;
        public static final int range_distance_tip=0x7f050023;
        public static final int range_keyword=0x7f050020;
        public static final int range_keyword_tip=0x7f050021;
        public static final int range_title=0x7f05001d;
        public static final int route_bus=0x7f050030;
        public static final int route_drive=0x7f050031;
        public static final int route_walk=0x7f05002f;
        public static final int satellite_value=0x7f050006;
        public static final int tip_about=0x7f050015;
        public static final int tip_about_title=0x7f050014;
        public static final int tip_empty_address=0x7f050008;
        public static final int tip_gps_error=0x7f05000a;
        public static final int tip_network_error=0x7f050009;
        public static final int tip_result_error=0x7f05000b;
        public static final int tip_title=0x7f050007;
        public static final int zoom_value=0x7f050005;
    }
}
