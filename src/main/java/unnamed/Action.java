/*
 * One screen command, built and then run through execute.
 */
package unnamed;

interface Action {

    void execute();
}
