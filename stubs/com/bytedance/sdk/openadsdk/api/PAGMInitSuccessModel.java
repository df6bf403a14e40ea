// Stand-in for the Pangle mediation SDK's init result.
package com.bytedance.sdk.openadsdk.api;

public class PAGMInitSuccessModel {
}
