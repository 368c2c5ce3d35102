package co.calrato.feature.promissory;

/**
 * Wrapper class for all the resources related to promissory feature
 *
 */
public final class R {
    /**
     * Not intended to be initialized...
     */
    private R() {
    }

    static public final class string {
        public static int promissory_issue_or_guarantee = 2131755560;


        /**
         * Issue Promissory related string
         */
        public static int issue_promissory = 2131755348;
        public static int issue_promissory_guide = 2131755349;

        public static int guarantee_promissory = 2131755306;

        /**
         * Actions
         */
        public static int publish_promissory = 2131755572;
        public static int complete_request = 2131755175;

        public static int no_data = 2131755487;
        public static int delete = 2131755201;

        private string() {
        }
    }
}
