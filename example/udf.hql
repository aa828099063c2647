-- Run by: mvn -q -Phive package exec:exec (the pom passes ${hivevar:jar} and ${hivevar:data})
ADD JAR ${hivevar:jar};
CREATE TEMPORARY FUNCTION dateformat AS 'udf.DateFormat';
CREATE TEMPORARY FUNCTION pagepossub AS 'udf.PagePosSub';
CREATE TEMPORARY FUNCTION intervalcomparator AS 'udf.IntervalComparator';
CREATE TEMPORARY FUNCTION pageconcat AS 'udf.PageConcat';

SELECT dateformat('20130529'), dateformat('20130910', 'yyyyMMdd', 'yyyy/MM/dd'), dateformat('2013'),
	pagepossub('2013-09-01 14:22:12', 'yyyy-MM-dd HH:mm:ss', 'yyyyMMdd');

-- a few visits of two keys, in order: key, time, referrer, page
DROP TABLE IF EXISTS visits;
CREATE TABLE visits (key STRING, `time` STRING, refer STRING, page STRING)
	ROW FORMAT DELIMITED FIELDS TERMINATED BY '\t';
LOAD DATA LOCAL INPATH '${hivevar:data}' OVERWRITE INTO TABLE visits;
SELECT key, `time`, intervalcomparator(key, `time`, 900, refer), pageconcat(key, `time`, page, refer) FROM visits;
