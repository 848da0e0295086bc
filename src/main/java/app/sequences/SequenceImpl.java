/*
 * Package-private subclass of SequenceBase that adds no members.
 */
package app.sequences;

class SequenceImpl extends SequenceBase {

}
