/*
 * Writes a four-line IP segment file under a dated directory in the default Hadoop file system,
 * builds FindArea for that date and checks which line each address maps to. The directory is
 * deleted in a finally block, so the file is removed even when an assertion fails.
 */
package udf;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.Test;

public class FindAreaTest {
	/**
	 * Each line is a start address, '|', an end address, then ':' and more '|' fields.
	 */
	private static final String A = "1.0.0.0|1.0.0.255:x|areaA";
	private static final String B = "1.0.1.0|1.0.3.255:x|areaB";
	private static final String C = "1.0.4.0|1.0.7.255:x|areaC";
	private static final String D = "1.0.10.0|1.0.10.255:x|areaD";

	@Test
	public void findsTheSegmentOfAnIp() throws Exception {
		FileSystem fs = FileSystem.get(new Configuration());
		Path day = new Path("/app/biglog/biglog_relyfiles/music/music_gelunbu_ip_udw/20991231");
		// The file sits in a "0000" subdirectory of the day path, but the constructor is given
		// only the day.
		try (PrintWriter out = new PrintWriter(fs.create(new Path(day, "0000/music_gelunbu_ip_udw")))) {
			out.println(A + "\n" + B + "\n" + C + "\n" + D);
		}
		try {
			FindArea f = new FindArea("20991231");
			assertEquals(A, f.getAreaByIp("1.0.0.7"));
			assertEquals(B, f.getAreaByIp("1.0.2.9"));
			assertEquals(C, f.getAreaByIp("1.0.4.0"));
			assertEquals(D, f.getAreaByIp("1.0.10.200"));
			// These addresses fall in the gap between C and D, after D and before A, and all
			// expect the same fallback string.
			assertEquals("else:com.baidu.com", f.getAreaByIp("1.0.8.1"));
			assertEquals("else:com.baidu.com", f.getAreaByIp("1.0.11.0"));
			assertEquals("else:com.baidu.com", f.getAreaByIp("0.0.0.9"));
			// An address that is not dotted numbers expects a different, all-zero result.
			assertEquals("00000000000", f.getAreaByIp("x.y"));
		} finally {
			fs.delete(day, true);
		}
	}
}
