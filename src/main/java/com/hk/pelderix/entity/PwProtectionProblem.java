/*
 * Response holding three security question strings and an answer_key.
 */
package com.hk.pelderix.entity;

public class PwProtectionProblem extends SimpleResult1 {
  public Data data;

  /**
   * Data is a non-static inner class, while SecurityQuestionEntity is static.
   */
  public class Data{

    public SecurityQuestionEntity security_question;
    public String answer_key;

  }

  public static class SecurityQuestionEntity {
    public String question_1;
    public String question_2;
    public String question_3;

  }
}
