/*
 * Contract with a single no-argument method named testWorkflow.
 */
package com.meltadex.automate;

public interface RunTestWorkflow {

	void testWorkflow();

}
