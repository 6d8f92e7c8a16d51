package lib.search;

/**
 * Fonte dos valores de uma chave de pesquisa da VeSSearchWindow.
 */
public interface VeSSearchInterface
{
	/**
	 * Values offered for the key; null or empty leaves the key to free typing.
	 */
	Object[] SearchValuesGet();
}
