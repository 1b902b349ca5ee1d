// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: a route's start or end, by name.
package com.baidu.mapapi;

public class MKPlanNode {

    public String name;
}
