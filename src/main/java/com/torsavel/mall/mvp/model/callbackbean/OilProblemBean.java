/*
 * Holds one problem entry as an int id with title and content strings, each behind a plain getter
 * and setter.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class OilProblemBean {

    private int problem_id;
    /**
     * Accessor names follow this field's spelling, getProblem_tite and setProblem_tite, so callers
     * must use that exact form.
     */
    private String problem_tite;
    private String problem_content;

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public String getProblem_tite() {
        return problem_tite;
    }

    public void setProblem_tite(String problem_tite) {
        this.problem_tite = problem_tite;
    }

    public String getProblem_content() {
        return problem_content;
    }

    public void setProblem_content(String problem_content) {
        this.problem_content = problem_content;
    }
}
