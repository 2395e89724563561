/*
 * Plain data holder filled from a reply: the page holds course rows, each row holds its list of
 * scores, and each score carries its own creation time. Nothing here computes or checks anything.
 */
package com.bm.bean;

import java.util.List;

/**
 * One page of userCentral/getTestSubList: a row per course with the user's saved scores.
 */
public class ResultsBean {
    private List<RowsEntity> rows;

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String subId;
        private String subName;
        /**
         * score and createTime are both kept as strings, so no number or date parsing happens
         * here.
         */
        private List<ScoresListEntity> scoresList;

        public String getSubId() {
            return subId;
        }

        public String getSubName() {
            return subName;
        }

        public List<ScoresListEntity> getScoresList() {
            return scoresList;
        }

        public static class ScoresListEntity {
            private String score;
            private String createTime;

            public String getScore() {
                return score;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
