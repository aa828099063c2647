/*
 * Checks four Hive functions only by the strings they return for given rows. IntervalComparator
 * and PageConcat answer from earlier calls with the same first argument, so each test keeps one
 * instance and the order of its assertions matters.
 */
package udf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Calls each Hive function as Hive does: evaluate, row after row, on one instance.
 */
public class FunctionsTest {
	@Test
	public void dateFormat() {
		DateFormat f = new DateFormat();
		assertEquals("2013-05-29", f.evaluate("20130529"));
		// With no patterns given, yyyyMMdd input becomes yyyy-MM-dd, and input too short to parse
		// gives "".
		assertEquals("", f.evaluate("2013"));
		assertEquals("2013/09/10", f.evaluate("20130910", "yyyyMMdd", "yyyy/MM/dd"));
		assertEquals("", f.evaluate("x", "yyyyMMdd", "yyyy/MM/dd"));
		// A null argument and no arguments both give "".
		assertEquals("", f.evaluate((Object) null));
		assertEquals("", f.evaluate());
	}

	@Test
	public void pagePosSub() {
		PagePosSub f = new PagePosSub();
		assertEquals("20130901", f.evaluate("2013-09-01 14:22:12", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
		assertEquals("", f.evaluate("x", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
	}

	@Test
	public void intervalComparator() {
		IntervalComparator f = new IntervalComparator();
		// Under key "j", a first row whose source is "-" gives "N".
		assertEquals("N", f.evaluate("j", "2013-09-01 10:00:00", 900, "-"));
		assertEquals("a.com\t1", f.evaluate("k", "2013-09-01 10:00:00", 900, "a.com"));
		// Under key "k", a second source within 900 seconds keeps "a.com\t1", while b.com a minute
		// later starts count 2.
		assertEquals("a.com\t1", f.evaluate("k", "2013-09-01 10:05:00", 900, "music.baidu.com"));
		assertEquals("b.com\t2", f.evaluate("k", "2013-09-01 10:06:00", 900, "b.com"));
		// This row gives "N", yet the next new site reaches count 4, so the count moved on in
		// between.
		assertEquals("N", f.evaluate("k", "2013-09-01 11:00:00", 900, "play.baidu.com"));
		assertEquals("c.com\t4", f.evaluate("k", "2013-09-01 12:55:00", 900, "c.com"));
		assertEquals("c.com\t4", f.evaluate("k", "2013-09-01 13:05:00", 900, "play.baidu.com"));
		// An unparseable or null time gives "" without a site or count.
		assertEquals("", f.evaluate("k", "x", 900, "c.com"));
		assertEquals("", f.evaluate("k", null, 900, "c.com"));
		// Under key "e", an empty or "-" source gives an empty site with count 1, unlike key "j"
		// above.
		assertEquals("\t1", f.evaluate("e", "2013-09-01 10:00:00", 900, ""));
		assertEquals("\t1", f.evaluate("e", "2013-09-01 10:01:00", 900, "-"));
	}

	@Test
	public void pageConcat() {
		PageConcat f = new PageConcat();
		// The chain starts with the key's first referrer and appends each page.
		assertEquals("r.com->p1", f.evaluate("k", "2013-09-01 10:00:00", "p1", "r.com"));
		assertEquals("r.com->p1->p2", f.evaluate("k", "2013-09-01 10:00:01", "p2", "r.com"));
		// A repeated page with another referrer leaves the chain as it was, and a new key starts
		// its own chain.
		assertEquals("r.com->p1->p2", f.evaluate("k", "2013-09-01 10:00:02", "p2", "s.com"));
		assertEquals("s.com->p1", f.evaluate("j", "2013-09-01 10:00:03", "p1", "s.com"));
	}
}
