/*
 * Narrows the generic ViewController to AdView and adds no members.
 */
package io.bidmachine.rendering.ad.view;

import viewcontrol.ViewController;

public interface AdViewController extends ViewController<AdView> {

}
