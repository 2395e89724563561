// Stand-in for the Umeng social SDK: the entity a share reports back (the app only receives it).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
