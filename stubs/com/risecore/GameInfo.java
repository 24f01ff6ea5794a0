// Stand-in: the SelsaTec SDK core library.
package com.risecore;

public class GameInfo {
    public String name;
    public String description;
    public String iconUrl;
}
