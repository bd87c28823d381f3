// Stand-in for the Facebook SDK (not served by any registry): sharing and its result.
package com.facebook.share;

public interface Sharer {
    /** A finished share; postId is the id the Facebook app returned, if any. */
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
