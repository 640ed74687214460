/*
 * Carries a nullable post id, starting null, that code outside this class can read but never
 * assign.
 */
package com.aldano.star.bean

class PublishPostBean {
    var post_id :String?=null
        private set
}
