// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: what a MapView lists over the map.
package com.baidu.mapapi;

public abstract class Overlay {
}
