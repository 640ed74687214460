package com.aldano.base.model;

/**
 * Model side of a presenter; the list presenters fetch through the API service and need none of
 * their own.
 */
public class BaseModel {
}
