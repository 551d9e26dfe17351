// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): a person one can chat with.
package com.alibaba.mobileim.contact;

public interface IYWContact {
}
