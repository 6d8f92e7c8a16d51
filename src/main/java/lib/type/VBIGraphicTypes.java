/*
 * Maps Swing field classes, by canonical name, to adapters that read and write a field's value
 * through one interface. A caller looks up the adapter for a component's class in GRAPHIC_OBJECTS
 * and calls ValueSet to bind the component; when a VBIXmlAnnotation.Graphic is given, ValueSet
 * also applies its layout and text settings. ValueGet then returns the raw value, and Format
 * returns it shaped for a target type. Each map entry is one shared instance whose bound component
 * is replaced on every ValueSet, so reads return the value of the component bound most recently.
 */
package lib.type;

import java.awt.Dimension;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JSpinner;

import lib.graphic.VeSCheckBox;
import lib.graphic.VeSCheckBoxTriState;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSTextField;
import lib.graphic.field.VeSFieldDate;
import lib.graphic.field.VeSFieldMoney;
import lib.xml.VBIXmlAnnotation;

/**
 * ValueSet must run before ValueGet or Format, since each implementation reads its value from the
 * component stored there.
 */
public interface VBIGraphicTypes {
    /**
     * Graphic objects (VBIComponents) and specific methods to each one Set/Get
     * on field value and format value (NOT_FORMATED=Object;FORMATED=T)
     **/
    Map<String, VBIGraphicTypes> GRAPHIC_OBJECTS = new TreeMap<String, VBIGraphicTypes>() {
        {
            // Identification of graphic (by class apply in member get/set type)
            // e their specific methods to deal with that class
            put(VeSTextField.class.getCanonicalName(), new VBITypeVBITextField());
            put(VeSFieldDate.class.getCanonicalName(), new VBITypeVBITextFieldDate());
            put(VeSFieldMoney.class.getCanonicalName(), new VBITypeVBITextFieldMoney());
            put(VeSComboBox.class.getCanonicalName(), new VBITypeVBIComboBox());
            put(VeSCheckBoxTriState.class.getCanonicalName(), new VBITypeVBICheckBoxTriState());
            // Keys are exact canonical names, so a subclass of a listed component has its own name
            // and finds no entry here.
            put(JSpinner.class.getCanonicalName(), new VBITypeVBISpinner());
        }
    };

    /**
     * Returns the value converted for ao_type; all adapters but the combo box one ignore the type
     * and return ValueGet unchanged.
     */
    Object Format(Class<?> ao_type);

    Object ValueGet();

    /**
     * ao_value must be the component class the adapter expects, or the cast fails with
     * ClassCastException; ao_graphic may be null to bind without applying any settings.
     */
    void ValueSet(Object ao_value, VBIXmlAnnotation.Graphic ao_graphic);

    final class VBITypeVBITextField implements VBIGraphicTypes {
        private VeSTextField io_txf_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            // An empty field reads as null rather than as an empty string.
            return ((this.io_txf_value.getText().length() <= 0) ? null : this.io_txf_value.getText());
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_txf_value = (VeSTextField) ao_value;
            // Columns, initial text, edition type and text case are applied only with an
            // annotation, and they overwrite whatever the field already shows.
            if (ao_graphic != null) {
                ((VeSTextField) ao_value).setColumns(ao_graphic.in_column_size());
                ((VeSTextField) ao_value).setText(ao_graphic.is_text());
                ((VeSTextField) ao_value).TypeSet(ao_graphic.in_edition_type());
                ((VeSTextField) ao_value).TextCaseSet(ao_graphic.in_text_type());
            }
        }
    }

    final class VBITypeVBITextFieldDate implements VBIGraphicTypes {
        private VeSFieldDate io_txf_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            // Returns the field's date from getDate; Format passes it through without looking at
            // the requested type.
            return this.io_txf_value.getDate();
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_txf_value = ((VeSFieldDate) ao_value);
            if (ao_graphic != null) {
                ((VeSFieldDate) ao_value).setText(ao_graphic.is_text());
            }
        }
    }

    final class VBITypeVBITextFieldMoney implements VBIGraphicTypes {
        private VeSFieldMoney io_txf_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            // Returns the raw text, unlike the plain text field adapter, so an empty money field
            // yields an empty string, not null.
            return this.io_txf_value.getText();
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_txf_value = ((VeSFieldMoney) ao_value);
            if (ao_graphic != null) {
                ((VeSFieldMoney) ao_value).setText(ao_graphic.is_text());
                ((VeSFieldMoney) ao_value).setColumns(ao_graphic.in_column_size());
            }
        }
    }

    final class VBITypeVBIComboBox implements VBIGraphicTypes {
        private VeSComboBox io_cbx_value;

        @Override
        public final Object Format(final Class ao_type) {
            // The target class selects a VBITypes converter by canonical name, and that shared
            // converter is loaded with the item's string and then read back. For example, a
            // selected item "12" with an Integer target returns whatever the Integer entry yields
            // for "12". An empty selection reads as null and skips conversion.
            final VBITypes lo_type = VBITypes.PRIMITIVE_OBJECTS.get(ao_type.getCanonicalName());
            Object lo_value = ValueGet();
            if (lo_value != null) {
                try {
                    lo_type.ValueSet(lo_value.toString(), null);
                    lo_value = lo_type.ValueGet();
                } catch (final Exception ex) {
                    // Conversion failures are rethrown unchecked, since Format declares no checked
                    // exceptions.
                    throw new RuntimeException(ex);
                }
            }
            return lo_value;
        }

        @Override
        public final Object ValueGet() {
            // The selected item's string form is used; an empty string maps to null, as in the
            // text field adapter.
            return ((this.io_cbx_value.getSelectedItem().toString().length() > 0) ? this.io_cbx_value.getSelectedItem()
                    .toString() : null);
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_cbx_value = ((VeSComboBox) ao_value);
            // in_size supplies the width at index 0 and the height at index 1 for the preferred
            // size.
            if (ao_graphic != null) {
                ((VeSComboBox) ao_value).setPreferredSize(new Dimension(ao_graphic.in_size()[0],
                        ao_graphic.in_size()[1]));
            }
        }
    }

    final class VBITypeVBICheckBox implements VBIGraphicTypes {
        private VeSCheckBox io_ckb_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            // Returns a Boolean autoboxed from the selection state.
            return this.io_ckb_value.isSelected();
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_ckb_value = ((VeSCheckBox) ao_value);
        }
    }

    final class VBITypeVBICheckBoxTriState implements VBIGraphicTypes {
        private VeSCheckBoxTriState io_ckb_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            return this.io_ckb_value.getState();
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_ckb_value = ((VeSCheckBoxTriState) ao_value);
        }
    }

    final class VBITypeVBISpinner implements VBIGraphicTypes {
        private JSpinner io_spn_value;

        @Override
        public final Object Format(final Class ao_type) {
            return ValueGet();
        }

        @Override
        public final Object ValueGet() {
            // Returns the spinner model's current value object as is, whatever its type.
            return this.io_spn_value.getValue();
        }

        @Override
        public final void ValueSet(final Object ao_value, final VBIXmlAnnotation.Graphic ao_graphic) {
            this.io_spn_value = ((JSpinner) ao_value);
        }
    }
}
