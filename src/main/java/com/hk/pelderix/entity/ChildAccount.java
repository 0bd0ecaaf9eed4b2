/*
 * A SimpleResult1 subclass that adds no fields of its own.
 */
package com.hk.pelderix.entity;

public class ChildAccount extends SimpleResult1 {
}
