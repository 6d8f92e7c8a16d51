package lib.xml;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import lib.VeSUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Configuração mantida em XML: os campos públicos da subclasse são lidos de um XML ("semente") e
 * gravados de volta nele por {@link #XmlGet()}.
 * <p>
 * Um elemento com o nome de um campo recebe o valor do campo; um elemento sem campo de mesmo nome
 * (painel, grupo: <code>type="PANE"</code>, ...) é transparente e seus filhos pertencem ao mesmo
 * objeto. Campo de classe interna é um objeto aninhado; campo vetor de classe interna tem um filho
 * por posição, com o nome da classe seguido do índice (<code>Rede0</code>, <code>Rede1</code>...),
 * copiado do modelo de mesmo nome da classe ({@link VeSXmlElement#ChildAdd}). Campos herdados
 * também são lidos e gravados, como em {@link VBIXml}.
 */
public abstract class VeSXmlConfiguration implements Serializable, Cloneable {

	private static final long serialVersionUID = 4420188250960186751L;

	/** Raiz usada para aceitar sementes com mais de um elemento no topo (objeto e modelos). */
	private static final String XML_WRAPPER = "VeSXmlConfiguration";
	private static final String XML_ROOT = "XMLRoot";
	private static final String XML_SEED = "SS_XML_SEMENTE";

	/** Documento da configuração; refeito vazio após desserialização. */
	private transient Document io_document;

	/**
	 * Constrói a configuração a partir da semente da classe (<code>SS_XML_SEMENTE</code>), quando
	 * ela tiver uma.
	 */
	public VeSXmlConfiguration() throws VBIXmlException {
		String ls_seed = null;
		try {
			final Field lo_field = getClass().getField(XML_SEED);
			if (Modifier.isStatic(lo_field.getModifiers()) && lo_field.getType() == String.class)
				ls_seed = (String) lo_field.get(null);
		} catch (final NoSuchFieldException ex) {
		} catch (final IllegalAccessException ex) {
			throw new VBIXmlException(ex);
		}
		XmlSet(ls_seed);
	}

	/**
	 * Constrói a configuração a partir do XML informado.
	 * @param as_xml XML (com ou sem cabeçalho, com ou sem <code>XMLRoot</code>)
	 */
	public VeSXmlConfiguration(final String as_xml) throws VBIXmlException {
		XmlSet(as_xml);
	}

	/**
	 * Retorna o XML da configuração com os valores atuais dos campos.
	 */
	public final synchronized String XmlGet() throws VBIXmlException {
		final Document lo_document = DocumentGet();
		final Element lo_wrapper = lo_document.getDocumentElement();
		final StringBuilder ls_xml = new StringBuilder();

		try {
			Element lo_element = ObjectElementGet(lo_wrapper);
			if (lo_element == null)
				lo_element = (Element) RootGet(lo_wrapper).appendChild(lo_document.createElement(getClass().getSimpleName()));
			// Uma semente herdada tem a raiz da superclasse: o XML sai com o nome desta classe.
			else if (!lo_element.getTagName().equals(getClass().getSimpleName()))
				lo_element = (Element) lo_document.renameNode(lo_element, null, getClass().getSimpleName());

			Store(this, lo_element);

			final Transformer lo_transformer = TransformerFactory.newInstance().newTransformer();
			lo_transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			for (Node lo_node = lo_wrapper.getFirstChild(); lo_node != null; lo_node = lo_node.getNextSibling()) {
				final StringWriter lo_writer = new StringWriter();
				lo_transformer.transform(new DOMSource(lo_node), new StreamResult(lo_writer));
				ls_xml.append(lo_writer);
			}
		} catch (final VBIXmlException ex) {
			throw ex;
		} catch (final Exception ex) {
			throw new VBIXmlException(ex);
		}
		return ls_xml.toString();
	}

	/**
	 * Libera o documento XML: a configuração fica só com os campos, e {@link #XmlGet()} refaz o XML
	 * a partir deles.
	 */
	public final synchronized void XmlRemove() {
		io_document = null;
	}

	/**
	 * Retorna o documento XML da configuração (a partir de <code>XMLRoot</code>, quando houver).
	 */
	public final VeSXmlElement XmlDocumentGet() {
		return new VeSXmlElement(RootGet(DocumentGet().getDocumentElement()));
	}

	/**
	 * Elemento do documento da configuração.
	 */
	public static final class VeSXmlElement {
		private final Element io_element;

		private VeSXmlElement(final Element ao_element) {
			this.io_element = ao_element;
		}

		/**
		 * Elemento no caminho informado (nomes separados por "/"), a partir deste.
		 * @return <code>null</code> quando não existir
		 */
		public final VeSXmlElement ElementGet(final String as_path) {
			Element lo_element = io_element;
			for (final String ls_name : as_path.split("/"))
				if ((lo_element = ChildGet(lo_element, ls_name)) == null)
					return null;
			return new VeSXmlElement(lo_element);
		}

		/**
		 * Adiciona uma cópia de <code>ao_model</code> (ou um elemento vazio, quando nulo) como filho
		 * de nome <code>as_name</code>; nada faz quando o filho já existir.
		 */
		public final void ChildAdd(final VeSXmlElement ao_model, final String as_name) {
			synchronized (io_element.getOwnerDocument()) {
				if (ChildGet(io_element, as_name) == null)
					io_element.appendChild(ao_model == null ? io_element.getOwnerDocument().createElement(as_name)
							: io_element.getOwnerDocument().renameNode(ao_model.io_element.cloneNode(true), null, as_name));
			}
		}
	}

	/* ---------------------------------------------------------------- leitura */

	private final void XmlSet(final String as_xml) throws VBIXmlException {
		String ls_xml = as_xml == null ? "" : as_xml.trim();
		// O cabeçalho fica de fora: o XML é lido como texto, e a raiz artificial o envolve.
		if (ls_xml.startsWith("<?xml"))
			ls_xml = ls_xml.substring(ls_xml.indexOf("?>") + 2);

		try {
			final DocumentBuilderFactory lo_factory = DocumentBuilderFactory.newInstance();
			lo_factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			lo_factory.setExpandEntityReferences(false);
			io_document = lo_factory.newDocumentBuilder().parse(new InputSource(new StringReader(
					new StringBuilder("<").append(XML_WRAPPER).append(">").append(ls_xml).append("</").append(XML_WRAPPER).append(">").toString())));
		} catch (final Exception ex) {
			throw new VBIXmlException("XML inv\u00e1lido para " + getClass().getSimpleName(), ex);
		}

		final Element lo_element = ObjectElementGet(io_document.getDocumentElement());
		if (lo_element != null)
			Fill(this, lo_element, new HashSet<Field>());
	}

	/**
	 * Preenche os campos de <code>ao_object</code> com os filhos de <code>ao_element</code>.
	 * @param ao_arrays vetores de valores já iniciados nesta leitura (um elemento por posição)
	 */
	private final void Fill(final Object ao_object, final Element ao_element, final Set<Field> ao_arrays) throws VBIXmlException {
		for (Node lo_node = ao_element.getFirstChild(); lo_node != null; lo_node = lo_node.getNextSibling()) {
			if (!(lo_node instanceof Element))
				continue;

			final Element lo_child = (Element) lo_node;
			final Field lo_field = FieldGet(ao_object.getClass(), lo_child.getTagName());
			try {
				if (lo_field == null) // Painel/grupo: filhos do mesmo objeto
					Fill(ao_object, lo_child, ao_arrays);
				else {
					final Class<?> lo_type = lo_field.getType();
					if (ValueType(lo_type)) {
						final Object lo_value = ValueParse(lo_type, TextGet(lo_child));
						if (lo_value != null || !lo_type.isPrimitive())
							lo_field.set(ao_object, lo_value);
					} else if (lo_type.isArray() && ValueType(lo_type.getComponentType())) {
						// Um elemento por posição: o primeiro desta leitura recomeça o vetor.
						final Object lo_array = ao_arrays.add(lo_field) ? null : lo_field.get(ao_object);
						final int ln_length = lo_array == null ? 0 : Array.getLength(lo_array);
						final Object lo_new = Array.newInstance(lo_type.getComponentType(), ln_length + 1);
						if (lo_array != null)
							System.arraycopy(lo_array, 0, lo_new, 0, ln_length);
						Array.set(lo_new, ln_length, ValueParse(lo_type.getComponentType(), TextGet(lo_child)));
						lo_field.set(ao_object, lo_new);
					} else if (lo_type.isArray()) {
						final List<Element> lo_items = ChildrenGet(lo_child);
						final int[] ln_index = new int[lo_items.size()];
						int ln_length = 0;
						for (int ln_item = 0; ln_item < ln_index.length; ln_item++)
							ln_length = Math.max(ln_length, (ln_index[ln_item] = IndexGet(lo_items.get(ln_item).getTagName(), ln_item)) + 1);

						// O vetor existe antes dos itens: construtores (Integer) conferem a posição nele.
						final Object lo_array = Array.newInstance(lo_type.getComponentType(), ln_length);
						lo_field.set(ao_object, lo_array);
						for (int ln_item = 0; ln_item < ln_index.length; ln_item++) {
							final Object lo_value = ObjectCreate(lo_type.getComponentType(), ao_object, ln_index[ln_item]);
							Array.set(lo_array, ln_index[ln_item], lo_value);
							Fill(lo_value, lo_items.get(ln_item), new HashSet<Field>());
						}
					} else if (!lo_type.getName().startsWith("java")) {
						Object lo_value = lo_field.get(ao_object);
						if (lo_value == null)
							lo_field.set(ao_object, lo_value = ObjectCreate(lo_type, ao_object, null));
						Fill(lo_value, lo_child, new HashSet<Field>());
					}
				}
			} catch (final VBIXmlException ex) {
				throw ex;
			} catch (final Exception ex) {
				throw new VBIXmlException(new StringBuilder("Problemas ao processar a TAG \"").append(lo_child.getTagName()).append("\"").toString(), ex);
			}
		}
	}

	/**
	 * Cria um objeto aninhado: classe interna recebe <code>ao_owner</code> como instância externa;
	 * usa o construtor sem parâmetros ou, na falta dele, o construtor (Integer) com a posição.
	 */
	private static final Object ObjectCreate(final Class<?> ao_class, final Object ao_owner, final Integer an_index) throws Exception {
		final boolean lb_inner = ao_class.isMemberClass() && !Modifier.isStatic(ao_class.getModifiers());
		final Class<?>[] lc_owner = lb_inner ? new Class<?>[] {ao_class.getEnclosingClass()} : new Class<?>[0];
		final Object[] lo_owner = lb_inner ? new Object[] {ao_owner} : new Object[0];

		Constructor<?> lo_constructor;
		Object[] lo_arguments = lo_owner;
		try {
			lo_constructor = ao_class.getDeclaredConstructor(lc_owner);
		} catch (final NoSuchMethodException ex) {
			final Class<?>[] lc_index = Arrays.copyOf(lc_owner, lc_owner.length + 1);
			lc_index[lc_owner.length] = Integer.class;
			lo_constructor = ao_class.getDeclaredConstructor(lc_index);
			lo_arguments = Arrays.copyOf(lo_owner, lo_owner.length + 1);
			lo_arguments[lo_owner.length] = an_index;
		}
		lo_constructor.setAccessible(true);
		return lo_constructor.newInstance(lo_arguments);
	}

	/* ---------------------------------------------------------------- gravação */

	/**
	 * Grava os campos de <code>ao_object</code> em <code>ao_element</code>, criando os elementos que
	 * faltarem.
	 */
	private final void Store(final Object ao_object, final Element ao_element) throws Exception {
		final Document lo_document = ao_element.getOwnerDocument();

		for (final Field lo_field : ao_object.getClass().getFields()) {
			if (Modifier.isStatic(lo_field.getModifiers()) || Modifier.isFinal(lo_field.getModifiers()))
				continue;

			final Class<?> lo_type = lo_field.getType();
			final Object lo_value = lo_field.get(ao_object);
			final List<Element> lo_elements = ElementsFind(ao_object.getClass(), ao_element, lo_field.getName(), new ArrayList<Element>());

			if (ValueType(lo_type)) {
				if (lo_elements.isEmpty() && lo_value != null)
					lo_elements.add((Element) ao_element.appendChild(lo_document.createElement(lo_field.getName())));
				if (!lo_elements.isEmpty())
					TextSet(lo_elements.get(0), lo_value);

			} else if (lo_type.isArray() && ValueType(lo_type.getComponentType())) {
				final int ln_length = lo_value == null ? 0 : Array.getLength(lo_value);
				for (int ln_item = 0; ln_item < Math.max(ln_length, lo_elements.size()); ln_item++)
					if (ln_item >= ln_length) { // Sobra: o primeiro fica vazio, os demais saem
						if (ln_item == 0)
							TextSet(lo_elements.get(0), null);
						else
							lo_elements.get(ln_item).getParentNode().removeChild(lo_elements.get(ln_item));
					} else {
						if (ln_item >= lo_elements.size()) {
							final Element lo_last = lo_elements.isEmpty() ? null : lo_elements.get(lo_elements.size() - 1);
							lo_elements.add((Element) (lo_last == null ? ao_element : lo_last.getParentNode())
									.insertBefore(lo_document.createElement(lo_field.getName()), lo_last == null ? null : lo_last.getNextSibling()));
						}
						TextSet(lo_elements.get(ln_item), Array.get(lo_value, ln_item));
					}

			} else if (lo_type.isArray()) {
				if (lo_value == null && lo_elements.isEmpty())
					continue;
				final Element lo_list = lo_elements.isEmpty() ? (Element) ao_element.appendChild(lo_document.createElement(lo_field.getName())) : lo_elements.get(0);
				final int ln_length = lo_value == null ? 0 : Array.getLength(lo_value);

				// Itens que não estão mais no vetor saem do documento.
				for (final Element lo_item : ChildrenGet(lo_list)) {
					final int ln_index = IndexGet(lo_item.getTagName(), -1);
					if (ln_index < 0 || ln_index >= ln_length || Array.get(lo_value, ln_index) == null)
						lo_list.removeChild(lo_item);
				}
				final String ls_model = lo_type.getComponentType().getSimpleName();
				for (int ln_index = 0; ln_index < ln_length; ln_index++)
					if (Array.get(lo_value, ln_index) != null) {
						new VeSXmlElement(lo_list).ChildAdd(XmlDocumentGet().ElementGet(ls_model), ls_model + ln_index);
						Store(Array.get(lo_value, ln_index), ChildGet(lo_list, ls_model + ln_index));
					}

			} else if (lo_value != null && !lo_type.getName().startsWith("java"))
				Store(lo_value, lo_elements.isEmpty() ? (Element) ao_element.appendChild(lo_document.createElement(lo_field.getName())) : lo_elements.get(0));
		}
	}

	/* ---------------------------------------------------------------- apoio */

	private final Document DocumentGet() {
		if (io_document == null)
			try {
				XmlSet(null);
			} catch (final VBIXmlException ex) {
				throw new IllegalStateException(ex);
			}
		return io_document;
	}

	/** <code>XMLRoot</code>, quando houver, ou a raiz artificial. */
	private static final Element RootGet(final Element ao_wrapper) {
		final Element lo_root = ChildGet(ao_wrapper, XML_ROOT);
		return lo_root == null ? ao_wrapper : lo_root;
	}

	/** Primeiro elemento com o nome desta classe (ou, na falta dele, de uma superclasse). */
	private final Element ObjectElementGet(final Element ao_wrapper) {
		for (Class<?> lo_class = getClass(); lo_class != VeSXmlConfiguration.class; lo_class = lo_class.getSuperclass()) {
			Node lo_node = ao_wrapper.getElementsByTagName(lo_class.getSimpleName()).item(0);
			if (lo_node == null)
				lo_node = ao_wrapper.getElementsByTagName(lo_class.getCanonicalName()).item(0);
			if (lo_node != null)
				return (Element) lo_node;
		}
		return null;
	}

	/** Campo público de instância (também herdado) com o nome informado. */
	private static final Field FieldGet(final Class<?> ao_class, final String as_name) {
		try {
			final Field lo_field = ao_class.getField(as_name);
			return Modifier.isStatic(lo_field.getModifiers()) || Modifier.isFinal(lo_field.getModifiers()) ? null : lo_field;
		} catch (final NoSuchFieldException ex) {
			return null;
		}
	}

	/** Elementos do campo, procurados também dentro dos painéis/grupos. */
	private static final List<Element> ElementsFind(final Class<?> ao_class, final Element ao_element, final String as_name, final List<Element> ao_found) {
		for (final Element lo_child : ChildrenGet(ao_element))
			if (lo_child.getTagName().equals(as_name))
				ao_found.add(lo_child);
			else if (FieldGet(ao_class, lo_child.getTagName()) == null)
				ElementsFind(ao_class, lo_child, as_name, ao_found);
		return ao_found;
	}

	private static final Element ChildGet(final Element ao_element, final String as_name) {
		for (final Element lo_child : ChildrenGet(ao_element))
			if (lo_child.getTagName().equals(as_name))
				return lo_child;
		return null;
	}

	private static final List<Element> ChildrenGet(final Element ao_element) {
		final List<Element> lo_children = new ArrayList<Element>();
		for (Node lo_node = ao_element.getFirstChild(); lo_node != null; lo_node = lo_node.getNextSibling())
			if (lo_node instanceof Element)
				lo_children.add((Element) lo_node);
		return lo_children;
	}

	/** Índice no fim do nome (<code>Rede3</code> = 3), ou <code>an_default</code>. */
	private static final int IndexGet(final String as_name, final int an_default) {
		int ln_start = as_name.length();
		while (ln_start > 0 && Character.isDigit(as_name.charAt(ln_start - 1)))
			ln_start--;
		return ln_start == as_name.length() ? an_default : Integer.parseInt(as_name.substring(ln_start));
	}

	/** Texto de um elemento sem filhos; vazio é <code>null</code>. */
	private static final String TextGet(final Element ao_element) {
		final String ls_text = ChildrenGet(ao_element).isEmpty() ? ao_element.getTextContent() : null;
		return ls_text == null || ls_text.trim().isEmpty() ? null : ls_text;
	}

	private static final void TextSet(final Element ao_element, final Object ao_value) {
		while (ao_element.getFirstChild() != null)
			ao_element.removeChild(ao_element.getFirstChild());
		if (ao_value != null)
			ao_element.appendChild(ao_element.getOwnerDocument().createTextNode(
					ao_value instanceof byte[] ? VeSUtil.ByteToHexa((byte[]) ao_value) : ao_value.toString()));
	}

	/** Tipo gravado como texto: primitivos, String, byte[] e classes com valueOf(String) ou construtor (String). */
	private static final boolean ValueType(final Class<?> ao_type) {
		if (ao_type.isPrimitive() || ao_type == String.class || ao_type == byte[].class || ao_type == Character.class)
			return true;
		if (ao_type.isArray() || ao_type.isInterface() || VeSXmlConfiguration.class.isAssignableFrom(ao_type))
			return false;
		try {
			ao_type.getConstructor(String.class);
			return true;
		} catch (final NoSuchMethodException ex) {
			return ValueOfGet(ao_type) != null;
		}
	}

	private static final Method ValueOfGet(final Class<?> ao_type) {
		try {
			final Method lo_method = ao_type.getMethod("valueOf", String.class);
			return Modifier.isStatic(lo_method.getModifiers()) && ao_type.isAssignableFrom(lo_method.getReturnType()) ? lo_method : null;
		} catch (final NoSuchMethodException ex) {
			return null;
		}
	}

	private static final Object ValueParse(final Class<?> ao_type, final String as_text) throws Exception {
		if (as_text == null || ao_type == String.class)
			return as_text;
		final String ls_text = as_text.trim();
		if (ao_type == byte[].class)
			return VeSUtil.HexaToByte(ls_text);
		if (ao_type == Character.class || ao_type == char.class)
			return ls_text.charAt(0);

		// Primitivo: a classe do valor padrão de um vetor dele é o tipo empacotado (int -> Integer).
		final Class<?> lo_type = ao_type.isPrimitive() ? Array.get(Array.newInstance(ao_type, 1), 0).getClass() : ao_type;
		final Method lo_value_of = ValueOfGet(lo_type);
		return lo_value_of != null ? lo_value_of.invoke(null, ls_text) : lo_type.getConstructor(String.class).newInstance(ls_text);
	}
}
