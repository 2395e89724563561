/*
 * Three-level tree of subjects ending in score records. The top object holds a subject id and name
 * plus a list of second-level entries, each second-level entry holds a list of third-level
 * entries, and each third-level entry holds a list of score records. Every level is a static
 * nested class whose string and list fields are stored and returned by reference. A caller walks
 * it top down through getSub2List, getSub3List and getScoresList, checking each for null since
 * none is initialised.
 */
package com.bm.bean;

import java.util.List;

public class ResultsChildBean {

    private String subId;
    private String subName;
    /**
     * Null until set; an empty list and a missing list are distinct states that the caller must
     * both handle.
     */
    private List<Sub2ListEntity> sub2List;

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSub2List(List<Sub2ListEntity> sub2List) {
        this.sub2List = sub2List;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public List<Sub2ListEntity> getSub2List() {
        return sub2List;
    }

    /**
     * Declared static, so instances exist without a ResultsChildBean; subId here is its own field
     * and no code links it to the parent's subId.
     */
    public static class Sub2ListEntity {
        private String subId;
        private String name;
        private List<Sub3ListEntity> sub3List;

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSub3List(List<Sub3ListEntity> sub3List) {
            this.sub3List = sub3List;
        }

        public String getSubId() {
            return subId;
        }

        public String getName() {
            return name;
        }

        public List<Sub3ListEntity> getSub3List() {
            return sub3List;
        }

        /**
         * Same shape as its parent level: an id, a name and one child list, here of score records.
         */
        public static class Sub3ListEntity {
            private String subId;
            private String name;
            private List<ScoresListEntity> scoresList;

            public void setSubId(String subId) {
                this.subId = subId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScoresList(List<ScoresListEntity> scoresList) {
                this.scoresList = scoresList;
            }

            public String getSubId() {
                return subId;
            }

            public String getName() {
                return name;
            }

            public List<ScoresListEntity> getScoresList() {
                return scoresList;
            }

            /**
             * Each record repeats subId, sub2Id and sub3Id as plain strings; nothing checks that
             * they match the ids of the entries that contain it.
             */
            public static class ScoresListEntity {
                private String id;
                private String name;
                private String userId;
                /**
                 * score is a string, so summing records needs parsing: "7" + "8" gives "78" unless
                 * both are converted first.
                 */
                private String score;
                /**
                 * Kept as text with no format enforced.
                 */
                private String createTime;
                private String subId;
                private String sub2Id;
                private String sub3Id;
                private String type;
                private String s2;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setSubId(String subId) {
                    this.subId = subId;
                }

                public void setSub2Id(String sub2Id) {
                    this.sub2Id = sub2Id;
                }

                public void setSub3Id(String sub3Id) {
                    this.sub3Id = sub3Id;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setS2(String s2) {
                    this.s2 = s2;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUserId() {
                    return userId;
                }

                public String getScore() {
                    return score;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getSubId() {
                    return subId;
                }

                public String getSub2Id() {
                    return sub2Id;
                }

                public String getSub3Id() {
                    return sub3Id;
                }

                public String getType() {
                    return type;
                }

                public String getS2() {
                    return s2;
                }
            }
        }
    }
}
