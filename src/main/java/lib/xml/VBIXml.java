/*
 * Converts objects to XML and back by reflection over their public fields, inherited ones
 * included. ToXml walks nested objects depth-first on a fixed stack of rows, each row pairing an
 * object with the text built for its fields. XmlFormat then wraps that text in the optional
 * header, the optional document tag and a root tag named after the owner object's class, and
 * encodes it. ToObject parses with SAX, keeps a parallel stack of the objects being filled, and
 * sets leaf fields through ObjectValueSet. Both directions share io_object_owner_xml: every
 * ToXml(Object) or ToObject call replaces it, and calls without an object argument, and the root
 * tag name, use the latest one.
 */
package lib.xml;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import lib.type.VBIObject;
import lib.type.VBITypes;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Manipulação de POJOs em formato XML
 */
public abstract class VBIXml implements Cloneable {

	private static final String TAG_START = "<";
	private static final String TAG_END = ">";

	private static final String TAG_START_CLOSE = "</";
	private static final String TAG_END_CLOSE = "/>";

	/**
	 * Built per instance because it embeds the encoding; with the default ISO-8859-1 it reads
	 * <?xml version="1.0" encoding="ISO-8859-1" ?><!-- VBI XML File -->.
	 */
	private final String XML_HEADER;

	private static final String XML_HEADER_VERIFY = XmlHeaderVerifyGet();
	/**
	 * Gives "<?xmlversion", compared against the start of incoming text after its spaces and tabs
	 * are removed.
	 */
	private static final String XML_HEADER_VERIFY_NOSPACE = XML_HEADER_VERIFY
			.replace(" ", "");

	/**
	 * Depth of both stacks: row 0 holds the root, so at most 15 nested levels fit below it.
	 */
	private static final int BUFFER_MAXIMUM = 16;
	/**
	 * 16 / 8 = 2 columns per row, one for INDEX_CLASS and one for INDEX_XML.
	 */
	private static final int BUFFER_MAXIMUM_POSITION = BUFFER_MAXIMUM / 8;
	private static final int INDEX_CLASS = 0;
	private static final int INDEX_XML = 1;

	/**
	 * Starts as this instance; it names the root tag in XmlFormat and receives the values parsed
	 * by ToObject.
	 */
	private Object io_object_owner_xml;
	private final StringBuilder io_xml_seed;
	private final boolean ib_value_trim;
	private final boolean ib_header_mount;
	private final boolean ib_canonical_name;
	private final String is_encoding;

	public VBIXml() throws VBIXmlException {
		this(null);
	}

	public VBIXml(String as_xml) throws VBIXmlException {
		this(as_xml, true);
	}

	public VBIXml(boolean ab_header_mount) throws VBIXmlException {
		this(null, ab_header_mount);
	}

	public VBIXml(String as_xml, String as_encoding) throws VBIXmlException {
		this(as_xml, as_encoding, true, false);
	}

	public VBIXml(String as_xml, boolean ab_header_mount)
			throws VBIXmlException {
		this(as_xml, ab_header_mount, false);
	}

	public VBIXml(String as_xml, boolean ab_header_mount, boolean ab_value_trim)
			throws VBIXmlException {
		// Fixes the encoding at ISO-8859-1; through VBIXml(String) the header is also on and
		// trimming off.
		this(as_xml, ISO88591EncodingGet(), ab_header_mount, ab_value_trim);
	}

	public VBIXml(String as_xml, String as_encoding, boolean ab_header_mount,
			boolean ab_value_trim) throws VBIXmlException {
		this(as_xml, as_encoding, ab_header_mount, ab_value_trim, false);
	}

	public VBIXml(String as_xml, String as_encoding, boolean ab_header_mount,
			boolean ab_value_trim, boolean ab_canonical_name)
			throws VBIXmlException {

		this.XML_HEADER = new StringBuilder("<?xml version=\"1.0\" encoding=\"")
				.append(as_encoding).append("\" ?").append(">").append("<")
				.append("!-- VBI XML File --").append(">").toString();

		this.io_object_owner_xml = this;

		// Runs inside the superclass constructor, before the subclass's field initializers, so the
		// subclass's reference fields are still null here and come out as empty self-closing tags.
		this.io_xml_seed = XmlSeedSet(this, new StringBuilder());
		this.ib_header_mount = ab_header_mount;
		this.ib_value_trim = ab_value_trim;
		this.ib_canonical_name = ab_canonical_name;
		this.is_encoding = as_encoding;

		// Parsing runs last, so the trim flag is already set when ToObject reads it.
		if (as_xml != null)
			this.ToObject(as_xml);
	}

	public static final String XmlHeaderVerifyGet() {
		return "<?xml version";
	}

	public static final String ISO88591EncodingGet() {
		return "ISO-8859-1";
	}

	public static final String UTF8EncodingGet() {
		return "UTF-8";
	}

	/**
	 * The root tag follows the current owner, which is no longer this after ToXml(Object) or
	 * ToObject(Object, ...) with another object.
	 */
	public final byte[] XmlSeedGet() throws VBIXmlException {
		return XmlFormat(io_xml_seed.toString());
	}

	/**
	 * Writes every public field, even empty ones, unlike ToXmlInternal: a null leaf nome gives
	 * <nome/>, and a nested field end always gives <end>...</end>.
	 */
	private final StringBuilder XmlSeedSet(Object ao_object,
			StringBuilder as_xml) throws VBIXmlException {

		try {

			if (ao_object != null) {

				Object lo_object;
				for (Field lo_field : ao_object.getClass().getFields()) {

					if ((lo_object = VBIObject.ClassGet(ao_object,
							lo_field.getName(), true)) != null) {
						if (lo_field.getType().isArray()) {

							for (Object lo_array_position : (Object[]) lo_field
									.get(ao_object)) {

								as_xml.append(TAG_START)
										.append(lo_field.getName())
										.append(TAG_END);
								XmlSeedSet(lo_array_position, as_xml);
								as_xml.append(TAG_START_CLOSE)
										.append(lo_field.getName())
										.append(TAG_END);

								if (lo_field.getType().getComponentType()
										.isMemberClass())
									lo_field.set(ao_object, null);
							}

						} else {

							// A static nested field only triggers a warning on stderr; its tags
							// are still written.
							if (Modifier.isStatic(lo_field.getModifiers()))
								System.err
										.println(new StringBuilder(
												"Retire o STATIC da inner class \"")
												.append(lo_object.getClass()
														.getCanonicalName())
												.append("\". Classe n\u00e3o carregada")
												.toString());

							as_xml.append(TAG_START).append(lo_field.getName())
									.append(TAG_END);
							XmlSeedSet(lo_object, as_xml);
							as_xml.append(TAG_START_CLOSE)
									.append(lo_field.getName()).append(TAG_END);
						}
					} else {
						String ls_value = ObjectValueGet(ao_object, lo_field);

						// An empty value, which ObjectValueGet returns for null or unmapped types,
						// becomes a self-closing tag.
						if (ls_value.isEmpty())
							as_xml.append(TAG_START).append(lo_field.getName())
									.append(TAG_END_CLOSE);
						else
							as_xml.append(TAG_START).append(lo_field.getName())
									.append(TAG_END).append(ls_value)
									.append(TAG_START_CLOSE)
									.append(lo_field.getName()).append(TAG_END);
					}
				}
			}

		} catch (Exception ex) {
			throw new VBIXmlException(ex);
		}

		return as_xml;
	}

	/**
	 * Row an_class holds the object being written and its builder; each nested object is built in
	 * row an_class + 1 and then appended to the parent row, wrapped in its field's tag, only if it
	 * produced any text.
	 */
	private final void ToXmlInternal(final Object ao_object, Object[][] ao_class,
			int an_class) throws VBIXmlException {

		try {

			if (ao_object != null) {

				Object lo_object;
				for (Field lo_field : ao_object.getClass().getFields()) {

					if ((lo_object = VBIObject.ClassGet(ao_object,
							lo_field.getName(), false)) != null) {

						// Pushes a row for the nested object; the matching pop is the decrement
						// after the row is reset.
						an_class++;

						if (lo_field.getType().isArray()) {
							for (Object lo_array_position : (Object[]) lo_field
									.get(ao_object)) {

								ao_class[an_class][INDEX_CLASS] = lo_array_position;
								ao_class[an_class][INDEX_XML] = new StringBuilder();

								ToXmlInternal(lo_array_position, ao_class,
										an_class);

								// For example, a child that wrote <rua>X</rua> under array field
								// end makes the parent append <end><rua>X</rua></end>; a child
								// that wrote nothing leaves the parent unchanged.
								ao_class[an_class - 1][INDEX_XML] = !ao_class[an_class][INDEX_XML]
										.toString().isEmpty() ? ((StringBuilder) ao_class[an_class - 1][INDEX_XML])
										.append(TAG_START)
										.append(lo_field.getName())
										.append(TAG_END)
										.append(ao_class[an_class][INDEX_XML]
												.toString())
										.append(TAG_START_CLOSE)
										.append(lo_field.getName())
										.append(TAG_END)
										: ao_class[an_class - 1][INDEX_XML];
							}

						} else {

							if (Modifier.isStatic(lo_field.getModifiers()))
								System.err
										.println(new StringBuilder(
												"Retire o STATIC da inner class \"")
												.append(lo_object.getClass()
														.getCanonicalName())
												.append("\". Classe n\u00e3o carregada")
												.toString());

							ao_class[an_class][INDEX_CLASS] = lo_object;
							ao_class[an_class][INDEX_XML] = new StringBuilder();

							ToXmlInternal(lo_object, ao_class, an_class);

							ao_class[an_class - 1][INDEX_XML] = !ao_class[an_class][INDEX_XML]
									.toString().isEmpty() ? ((StringBuilder) ao_class[an_class - 1][INDEX_XML])
									.append(TAG_START)
									.append(lo_field.getName())
									.append(TAG_END)
									.append(ao_class[an_class][INDEX_XML]
											.toString()).append(TAG_START_CLOSE)
									.append(lo_field.getName()).append(TAG_END)
									: ao_class[an_class - 1][INDEX_XML];
						}

						// Clears the row so the next nested field of the same parent starts from
						// an empty builder.
						ao_class[an_class][INDEX_CLASS] = null;
						ao_class[an_class][INDEX_XML] = new StringBuilder();

						an_class--;

					} else {
						Object lo_value = lo_field.get(ao_object);

						// Null leaf fields are omitted entirely here, whereas the seed writes them
						// as <name/>.
						if (lo_value != null) {

							if (lo_field.getType().isArray()) {

								Object[] lo_value_array = (Object[]) lo_value;
								// Each element becomes its own repeated tag, with & and < escaped;
								// String.valueOf writes a null element as the text null.
								for (int ln_1 = 0; ln_1 < lo_value_array.length; ln_1++) {
									ao_class[an_class][INDEX_XML] = ((StringBuilder) ao_class[an_class][INDEX_XML])
											.append(TAG_START)
											.append(lo_field.getName())
											.append(TAG_END)
											.append(String.valueOf(lo_value_array[ln_1]).replace("&", "&amp;").replace("<", "&lt;"))
											.append(TAG_START_CLOSE)
											.append(lo_field.getName())
											.append(TAG_END);
								}

							} else

								ao_class[an_class][INDEX_XML] = ((StringBuilder) ao_class[an_class][INDEX_XML])
										.append(TAG_START)
										.append(lo_field.getName())
										.append(TAG_END)
										.append(ObjectValueGet(ao_object,
												lo_field)).append(TAG_START_CLOSE)
										.append(lo_field.getName())
										.append(TAG_END);

						}

					}
				}
			}

		} catch (Exception ex) {
			throw new VBIXmlException(ex);
		}
	}

	public final byte[] ToXml() throws VBIXmlException {
		return ToXml(io_object_owner_xml);
	}

	public final byte[] ToXml(Object ao_class) throws VBIXmlException {

		io_object_owner_xml = ao_class;

		// Both columns are filled per row; only row 0 is preset, the deeper rows are filled as
		// ToXmlInternal descends.
		Object[][] lo_class = new Object[BUFFER_MAXIMUM][BUFFER_MAXIMUM_POSITION];
		int ln_class = 0;
		lo_class[ln_class][INDEX_CLASS] = ao_class;
		lo_class[ln_class][INDEX_XML] = new StringBuilder();

		this.ToXmlInternal(lo_class[ln_class][INDEX_CLASS], lo_class, ln_class);

		return XmlFormat(lo_class[ln_class][INDEX_XML].toString());
	}

	/**
	 * Assembles header, document tag, root tag, body and closing tags, then encodes with
	 * is_encoding.
	 */
	private final byte[] XmlFormat(String as_xml) throws VBIXmlException {

		StringBuilder ls_header = new StringBuilder(
				ib_header_mount ? this.XML_HEADER : "");

		// The annotation's document name is used as raw opening-tag text placed before the root
		// tag.
		String ls_document_name = io_object_owner_xml.getClass().getAnnotation(
				VBIXmlAnnotation.class) == null ? "" : (io_object_owner_xml
				.getClass().getAnnotation(VBIXmlAnnotation.class)
				.is_document_name());

		byte[] lh_xml_formatted = null;

		try {

			String ls_class_name = ib_canonical_name ? io_object_owner_xml
					.getClass().getCanonicalName() : io_object_owner_xml
					.getClass().getSimpleName();

			// Example: document name <doc id="1">, class Pessoa and body <a>1</a> give <doc
			// id="1"><Pessoa><a>1</a></Pessoa></doc>; the closing name comes from splitting on
			// whitespace or > to get "<doc" and dropping its first character.
			lh_xml_formatted = ls_header
					.append(ls_document_name)
					.append(new StringBuilder(TAG_START).append(ls_class_name)
							.append(TAG_END).toString())
					.append(as_xml)
					.append(new StringBuilder(TAG_START_CLOSE)
							.append(ls_class_name).append(TAG_END).toString())
					.append(ls_document_name.isEmpty() ? "" : new StringBuilder(
					TAG_START_CLOSE).append(
							ls_document_name.split("[\\s>]")[0].substring(1)).append(
							TAG_END).toString()).toString().getBytes(is_encoding);

		} catch (UnsupportedEncodingException ex) {
			throw new VBIXmlException(
					new StringBuilder(
							"Problema ao converter XML para charset ").append(
							is_encoding).toString(), ex);
		}

		return lh_xml_formatted;
	}

	public final void ToObject(String as_xml) throws VBIXmlException {
		this.ToObject(io_object_owner_xml, as_xml);
	}

	/**
	 * Requires a no-argument constructor reachable by newInstance; the new instance becomes the
	 * owner, so a later ToObject(String) fills it rather than this.
	 */
	public final Object ToObject(Class ao_class, String as_xml)
			throws VBIXmlException {

		Object lo_new_class = null;

		try {

			lo_new_class = Class.forName(ao_class.getName()).newInstance();
			this.ToObject(lo_new_class, as_xml);

		} catch (Exception ex) {
			throw new VBIXmlException(ex);
		}

		return lo_new_class;
	}

	public final void ToObject(Object ao_object, String as_xml)
			throws VBIXmlException {

		try {

			// Set before parsing because startElement matches the root tag against this object's
			// class.
			io_object_owner_xml = ao_object;

			new VBIXmlToObjectParse(as_xml);

		} catch (Exception ex) {
			throw new VBIXmlException(ex);
		}
	}

	/**
	 * io_class is indexed by in_class and holds the objects being filled; ib_class is indexed by
	 * element depth and records whether that element pushed an object, so endElement knows whether
	 * to pop.
	 */
	private final class VBIXmlToObjectParse extends DefaultHandler {

		private Object[] io_class = null;
		private boolean[] ib_class = null;
		private int in_class = 0;
		private int in_class_or_atribute = 0;
		private String is_element;
		/**
		 * Passed along to ObjectValueSet, which does not read it.
		 */
		private Attributes io_attribute;
		/** Text of the current element, which the parser may deliver in several chunks. */
		private final StringBuilder io_text = new StringBuilder();

		/**
		 * All work happens inside this constructor, as the parser calls back into this handler.
		 * Input whose first 13 characters, without spaces, start with "<?xmlversion" is parsed as
		 * is; "<Pessoa>..." gets XML_HEADER prepended.
		 */
		private VBIXmlToObjectParse(String as_xml) throws Exception {

			SAXParserFactory lo_factory = SAXParserFactory.newInstance();
			// No external entities or DTDs are resolved while parsing
			lo_factory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			lo_factory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// This feature name is specific to the Apache parser; a parser that does not recognize
			// it makes setFeature throw, which ToObject reports as VBIXmlException.
			lo_factory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);

			// Prepends the default header when the document does not have one. The text is parsed as
			// characters, so a header declaring another encoding does not change how it is read.
			lo_factory.newSAXParser()
					.parse(new InputSource(new StringReader(((as_xml.substring(0,
							Math.min(as_xml.length(), XML_HEADER_VERIFY.length()))
							.replaceAll(" ", "")
							.replaceAll("\t", "").startsWith(
									XML_HEADER_VERIFY_NOSPACE)) ? as_xml
							: new StringBuilder(XML_HEADER).append(as_xml)
									.toString()))), this);
		}

		@Override
		public final void startDocument() throws SAXException {
			// Fresh stacks of 16 entries for each document; deeper nesting indexes past them.
			this.io_class = new Object[BUFFER_MAXIMUM];
			this.ib_class = new boolean[BUFFER_MAXIMUM];
		}

		@Override
		public final void startElement(String as_uri, String as_local_name,
				String as_element, Attributes ao_attributes)
				throws SAXException {
			this.is_element = as_element;
			this.io_attribute = ao_attributes;
			this.io_text.setLength(0);
			// Elements before the root do not match the owner's class, so they only advance both
			// counters. With a <doc> wrapper, <doc> leaves in_class at 1 and empty, and <Pessoa>
			// then takes this branch again and places the owner at 2.
			if (io_class[in_class] == null) {

				in_class++;
				in_class_or_atribute++;
				if (as_element
						.equals(io_object_owner_xml.getClass().getSimpleName())
						|| as_element.equals(io_object_owner_xml.getClass()
								.getCanonicalName())) {
					io_class[in_class] = io_object_owner_xml;
					ib_class[in_class_or_atribute] = true;
				}

			} else {

				try {

					Object lo_object;

					// A non-null ClassGet result marks this depth as an object and pushes it; leaf
					// elements push nothing, and their values are set on the current top.
					if (ib_class[++in_class_or_atribute] = (lo_object = VBIObject
							.ClassGet(io_class[in_class], as_element, true)) != null) {

						io_class[++in_class] = lo_object;
					}

				} catch (Exception ex) {
					throw new SAXException(ex);
				}
			}

		}

		@Override
		public final void characters(char[] ac_buffer, int an_start, int an_length)
				throws SAXException {

			// Text split across several calls (an escaped character, a long value) is gathered
			// and set once, when its element ends.
			io_text.append(ac_buffer, an_start, an_length);
		}

		@Override
		public final void endElement(String as_uri, String as_local_name,
				String as_element_name) throws SAXException {

			// Whitespace-only text, such as indentation between tags, is ignored.
			if (io_text.toString().trim().length() > 0)
				try {

					// is_element is the most recently started element, which for a leaf is the one
					// now ending.
					VBIXml.this.ObjectValueSet(
							io_class[in_class],
							is_element,
							!ib_value_trim ? io_text.toString() : io_text
									.toString().trim(), io_attribute);
				} catch (VBIXmlException ex) {
					throw new SAXException(ex);
				}
			io_text.setLength(0);

			// Example <Pessoa><nome>Ana</nome></Pessoa>: ending nome sets Pessoa.nome to "Ana" and
			// only lowers the depth from 2 to 1; ending Pessoa finds ib_class[1] true and pops the
			// owner.
			if (ib_class[in_class_or_atribute--]) {
				io_class[in_class--] = null;
				ib_class[in_class_or_atribute + 1] = false;
			}
		}

		@Override
		public final void endDocument() throws SAXException {
			// Drops the stacks so the handler keeps no references after the parse.
			this.io_class = null;
			this.ib_class = null;
		}

	}

	/**
	 * Converts text to the field's type through VBITypes, looked up by the field type's canonical
	 * name, applying the field's date mask when it is annotated.
	 */
	private final void ObjectValueSet(Object ao_object, String as_element,
			String as_value, Attributes ao_attribute) throws VBIXmlException {

		try {

			// Public fields are matched, inherited ones too, as ToXml writes them.
			Field lo_field = ao_object.getClass().getField(as_element);
			lo_field.setAccessible(true);
			// Final fields are skipped without notice, as are field types missing from
			// PRIMITIVE_OBJECTS.
			if (!Modifier.isFinal(lo_field.getModifiers())) {

				VBITypes lo_type = VBITypes.PRIMITIVE_OBJECTS.get(lo_field
						.getType().getCanonicalName());

				if (lo_type != null) {

					String ls_mask_value = null;
					VBIXmlAnnotation lo_annotation = lo_field
							.getAnnotation(VBIXmlAnnotation.class);
					if (lo_annotation != null)
						ls_mask_value = lo_annotation.is_date_mask();

					lo_type.ValueSet(as_value, ls_mask_value);
					lo_field.set(ao_object, lo_type.ValueGet());
				}

			}

		} catch (NoSuchFieldException ex) {
			// An element without a matching public field is only reported on stderr, and parsing
			// continues with the next element.
			System.err.println(new StringBuilder("Vari\u00e1vel \"")
					.append(as_element).append("\" n\u00e3o encontrada na classe \"")
					.append(ao_object.getClass().getCanonicalName())
					.append("\"").toString());
		} catch (Exception ex) {
			throw new VBIXmlException(new StringBuilder(
					"Problemas ao processar a TAG \"").append(as_element)
					.append("\"").toString(), ex);
		}
	}

	/**
	 * Returns "" when the field is null, its type is not in PRIMITIVE_OBJECTS, or Format yields
	 * null.
	 */
	private final String ObjectValueGet(Object ao_object, Field ao_field)
			throws VBIXmlException {

		String ls_value = "";
		Object lo_value = null;

		try {

			if ((lo_value = ao_field.get(ao_object)) != null) {

				VBITypes lo_type = VBITypes.PRIMITIVE_OBJECTS.get(ao_field
						.getType().getCanonicalName());

				if (lo_type != null) {

					String ls_mask_value = null;
					VBIXmlAnnotation lo_annotation = ao_field
							.getAnnotation(VBIXmlAnnotation.class);
					if (lo_annotation != null)
						ls_mask_value = lo_annotation.is_date_mask();

					// The value goes through its string form and the type's Format, so the output
					// matches the form ObjectValueSet reads back with the same mask; & and < are
					// escaped, which the parser turns back into the same text.
					lo_type.ValueSet(lo_value.toString(), ls_mask_value);

					Object lo_value_formatted = lo_type.Format();

					if (lo_value_formatted != null)
						ls_value = lo_value_formatted.toString().replace("&", "&amp;").replace("<", "&lt;");
				}

			}

		} catch (Exception ex) {
			throw new VBIXmlException(ex);
		}

		return ls_value;
	}

	/**
	 * Retorna o POJO em byte[] de Xml.
	 */
	public static final byte[] ObjectToXml(Object ao_object)
			throws VBIXmlException {

		// An empty anonymous subclass, since the class is abstract: header on, ISO-8859-1, no
		// trimming, simple class names.
		byte[] lh_xml = new VBIXml() {
		}.ToXml(ao_object);

		return lh_xml;
	}

	/**
	 * Returns the new instance that ToObject(Class, String) created and filled, not the throwaway
	 * parser instance.
	 */
	public static final Object XmlToObject(Class ac_class, String as_xml)
			throws VBIXmlException {

		Object lo_object = new VBIXml() {
		}.ToObject(ac_class, as_xml);

		return lo_object;
	}

	/**
	 * Splits text holding several serialized objects into one string per object;
	 * "<A>1</A><A>2</A>" with class A gives {"<A>1</A>", "<A>2</A>"}. Only exact tags such as <A>
	 * match, not tags with attributes, and each pass tries the canonical name before the simple
	 * one.
	 */
	public static final String[] XmlListFound(String as_xml, Class ao_class) {

		List<String> lo_arl_xml_founded = new ArrayList<String>();

		StringBuilder ls_lst_xml = new StringBuilder(as_xml);
		int ln_start_xml = -1;
		int ln_end_xml = ls_lst_xml.length();

		// Cuts out each block tagged with the canonical or the simple class name
		while (ls_lst_xml.length() > 0
				&& (((ln_start_xml = ls_lst_xml.indexOf(new StringBuilder(
						TAG_START).append(ao_class.getCanonicalName())
						.append(TAG_END).toString())) > -1 && (ln_end_xml = ls_lst_xml
						.indexOf(new StringBuilder(TAG_START_CLOSE).append(
								ao_class.getCanonicalName()).append(TAG_END)
								.toString()) + new StringBuilder(TAG_START_CLOSE)
						.append(ao_class.getCanonicalName()).append(TAG_END)
						.toString().length()) > -1)
						|| ((ln_start_xml = ls_lst_xml
								.indexOf(new StringBuilder(TAG_START).append(
										ao_class.getSimpleName()).append(
										TAG_END).toString())) > -1 && (ln_end_xml = ls_lst_xml
								.indexOf(new StringBuilder(TAG_START_CLOSE)
										.append(ao_class.getSimpleName())
										.append(TAG_END).toString())
								+ new StringBuilder(TAG_START_CLOSE).append(
										ao_class.getSimpleName()).append(
										TAG_END).toString().length()) > -1))) {
			// The end index already includes the closing tag's length, so each block keeps its own
			// closing tag.
			String ls_xml = ls_lst_xml.substring(ln_start_xml, ln_end_xml);

			lo_arl_xml_founded.add(ls_xml);
			// Removing the block makes the next search find the following one; the loop ends when
			// neither tag form is left.
			ls_lst_xml = ls_lst_xml.delete(ln_start_xml, ln_end_xml);
		}

		return lo_arl_xml_founded.toArray(new String[lo_arl_xml_founded.size()]);
	}
}
