// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the kit screen that a UI customisation serves
// (handed to the customisation's constructor).
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
