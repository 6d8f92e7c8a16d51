package lib.graphic.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * No de arvore usado por VeSTree; a busca da arvore compara o toString do objeto do no.
 */
public class VeSDefaultMutableTreeNode extends DefaultMutableTreeNode
{
	/**
	 * Adds no behaviour; both constructors pass straight through to DefaultMutableTreeNode.
	 */
	public VeSDefaultMutableTreeNode()
	{
		super();
	}

	public VeSDefaultMutableTreeNode(Object ao_user_object)
	{
		super(ao_user_object);
	}
}
