/*
 * Holds one multiple-choice question with its answer and options A to D, passed to the constructor
 * in that order, the order getQuizzes reads each row's columns.
 */
package rentavo.javaprograms.model;

public final class Quiz {

    public String question;
    public String answer;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;

    public Quiz(String question, String answer, String optionA, String optionB, String optionC, String optionD) {
        this.question = question;
        this.answer = answer;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
    }
}
