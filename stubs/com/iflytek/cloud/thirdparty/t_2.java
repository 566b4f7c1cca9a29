// Stand-in for the owner of the iFlytek speech SDK's message handler (obfuscated name t_2, SDK not
// served). Speech is not rebuilt: a plain object.
package com.iflytek.cloud.thirdparty;

public class t_2 {
}
