/*
 * Empty package-private base type that declares no members.
 */
package app.sequences;

class SequenceBase {

}
