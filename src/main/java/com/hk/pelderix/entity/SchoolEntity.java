/*
 * Adds nothing to SimpleResult1, so only code and message can be read.
 */
package com.hk.pelderix.entity;

public class SchoolEntity extends SimpleResult1 {
}
