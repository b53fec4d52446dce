/*
 * Stands in for the game SDK shell's gzip helper, on the JDK's GZIPInputStream.
 */
package cn.gundam.sdk.shell.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
	public static byte[] decompress(byte[] data) throws IOException {
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
			return in.readAllBytes();
		}
	}
}
