package com.aldano.star.old.net;

/**
 * Server environment choice; each constant's comment names its network and build.
 */
public enum NetworkHost {

    DEVELOP,   // 内网开发,  测试环境   debug环境
    DEBUG,     // 外网测试   测试环境   debug环境
    PUBLISH    // 外网正式
}
