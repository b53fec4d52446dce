/*
 * Stands in for the AIR runtime's FREExtension: the entry point the runtime creates from the
 * extension descriptor.
 */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
