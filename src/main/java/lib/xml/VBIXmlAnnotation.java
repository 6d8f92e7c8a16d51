package lib.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação lida por {@link VBIXml}: na classe, o elemento de documento escrito antes da raiz; no
 * campo, a máscara de data do valor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface VBIXmlAnnotation {

	/** Elemento de abertura do documento (ex.: <code>&lt;Document xmlns="..."&gt;</code>). */
	String is_document_name() default "";

	/** Máscara de data do valor do campo. */
	String is_date_mask() default "";

	/**
	 * Apresentação do campo em tela, lida por {@link lib.type.VBIGraphicTypes}.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	@interface Graphic {

		/** Texto inicial. */
		String is_text() default "";

		/** Largura em colunas. */
		int in_column_size() default 0;

		/** Tipo de edição do campo de texto. */
		int in_edition_type() default 0;

		/** Caixa do texto. */
		int in_text_type() default 0;

		/** Tamanho {largura, altura}. */
		int[] in_size() default {0, 0};
	}
}
