/*
 * Gathers pinpad and per-network terminal data into an object with final fields for transfer. One
 * constructor reads the public fields of a VeSPinpadCompartilhado and hands them to the other.
 * That second constructor stores the pinpad strings and builds one DalbeTorTerminalInfoNet per
 * network index listed in VeSPinpadCompartilhado.REDES. toString builds a text from the pinpad
 * strings and network entries, hashCode hashes that text, and equals relies on that hash, so
 * fields left out of toString play no part in equality.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;

/** @Classe de Transferência de Informações sobre o Terminal : PINPAD e redes
 * */

public final class DalbeTorTerminalInfo implements Serializable {

	/**
	 * Kept by reference: the field is final, but its elements can still change through the array
	 * that was passed in.
	 */
	public final Boolean[][][] ib_chave_mapa;

	public final DalbeTorTerminalInfoNet[] io_net_data;

	public final String is_pinpad_application_version;

	public final String is_pinpad_firmware_version;

	public final Boolean ib_pinpad_hardware_contactless;

	public final String is_pinpad_hardware_memoria;

	public final String is_pinpad_model;

	public final String is_pinpad_manufacturer_name;

	public final String is_pinpad_serial_number;

	public final String is_pinpad_specification_version;

	public DalbeTorTerminalInfo(VeSPinpadCompartilhado ao_dv_pinpad) {
		// Passes the pinpad's fields in the full constructor's parameter order; a null pinpad
		// throws NullPointerException on the first field read.
		this(
		ao_dv_pinpad.in_rede_return_code,
		ao_dv_pinpad.is_pinpad_numero_serie,
		ao_dv_pinpad.ib_pinpad_hardware_contactless,
		ao_dv_pinpad.is_pinpad_hardware_modelo,
		ao_dv_pinpad.is_pinpad_especificacao_versao,
		ao_dv_pinpad.is_pinpad_aplicacao_versao,
		ao_dv_pinpad.is_pinpad_fabricante_nome,
		ao_dv_pinpad.is_pinpad_firmware_versao,
		ao_dv_pinpad.ih_rede_sam_identificacao,
		ao_dv_pinpad.is_rede_aplicacao_versao,
		ao_dv_pinpad.is_rede_kernel_versao,
		ao_dv_pinpad.is_rede_adquirente_informacao_proprietaria,
		ao_dv_pinpad.is_pinpad_hardware_memoria,
		ao_dv_pinpad.ib_chave_mapa);
	}

	public DalbeTorTerminalInfo(int[] an_pinpad_get_info_return, String as_pinpad_serial_number, Boolean ab_pinpad_hardware_contactless,
	String as_pinpad_model, String as_pinpad_specification_version, String as_pinpad_application_version, String as_pinpad_manufacturer_name,
	String as_pinpad_firmware_version, byte[][] ah_net_sam_data, String[] as_net_acquirer_version, String[] as_net_kernel_version,
	String[] as_net_acquirer_information, String as_pinpad_hardware_memoria, Boolean[][][] ab_chave_mapa) {
		super();

		this.is_pinpad_serial_number = as_pinpad_serial_number;
		this.ib_pinpad_hardware_contactless = ab_pinpad_hardware_contactless;
		this.is_pinpad_model = as_pinpad_model;
		this.is_pinpad_specification_version = as_pinpad_specification_version;
		this.is_pinpad_application_version = as_pinpad_application_version;
		this.is_pinpad_manufacturer_name = as_pinpad_manufacturer_name;
		this.is_pinpad_firmware_version = as_pinpad_firmware_version;
		this.is_pinpad_hardware_memoria = as_pinpad_hardware_memoria;
		this.ib_chave_mapa = ab_chave_mapa;

		// The array has one slot per REDES entry but is indexed by each entry's value. So every
		// REDES value must lie between 0 and REDES.length - 1, and each per-network argument array
		// must have an element at those indexes, or an ArrayIndexOutOfBoundsException is thrown.
		// For example, REDES of {0, 1} fills slots 0 and 1 from elements 0 and 1 of each argument
		// array.
		this.io_net_data = new DalbeTorTerminalInfoNet[VeSPinpadCompartilhado.REDES.length];
		for (int ln_index = 0; ln_index < VeSPinpadCompartilhado.REDES.length; ln_index++) {
			int ln_net_index = VeSPinpadCompartilhado.REDES[ln_index];
			this.io_net_data[ln_net_index] = new DalbeTorTerminalInfoNet(an_pinpad_get_info_return[ln_net_index],
			ah_net_sam_data[ln_net_index], as_net_acquirer_version[ln_net_index], as_net_kernel_version[ln_net_index],
			as_net_acquirer_information[ln_net_index]);
		}
	}

	@Override
	public final boolean equals(Object ao_other) {
		// Object.equals tests identity. A distinct object counts as equal when it is a
		// DalbeTorTerminalInfo whose hashCode, the hash of its toString text, matches this one.
		if (!super.equals(ao_other)) {
			if ((ao_other instanceof DalbeTorTerminalInfo) && ao_other.hashCode() == this.hashCode()) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Built from toString, so the contactless flag, memory and key map never affect the hash
		// or equality.
		return this.toString().hashCode();
	}

	@Override
	public final String toString() {
		// Network entries are rendered by VeSUtil.ArrayToString with a comma separator, and this
		// text also feeds hashCode.
		return new StringBuilder(this.getClass().getName()).append("[").append("is_pinpad_serial_number=").append(this.is_pinpad_serial_number)
		.append("; is_pinpad_model=").append(this.is_pinpad_model).append("; is_pinpad_specification_version=").append(
		this.is_pinpad_specification_version).append("; is_pinpad_application_version=").append(this.is_pinpad_application_version).append(
		"; is_pinpad_manufacturer_name=").append(this.is_pinpad_manufacturer_name).append("; is_pinpad_firmware_version=").append(
		this.is_pinpad_firmware_version).append("; io_net_data=[").append(VeSUtil.ArrayToString(this.io_net_data, ", ")).append("]")
		.append("]").toString();
	}

	/** @Classe de transferência de informações sobre o terminal : Rede */
	public final class DalbeTorTerminalInfoNet implements Serializable {

		public final byte[] ih_net_sam_data;

		public final String is_net_acquirer_version;

		public final String is_net_acquirer_information;

		public final String is_net_acquirer_kernel_version;

		/**
		 * Return code read at this network's index from the pinpad get-info results.
		 */
		public final int in_pinpad_get_info_return;

		/**
		 * An inner, non-static class, so each entry keeps a reference to its enclosing
		 * DalbeTorTerminalInfo, and serializing it also serializes that outer object.
		 */
		public DalbeTorTerminalInfoNet(int an_pinpad_get_info_return, byte[] ah_net_sam_data, String as_net_acquirer_version,
		String as_net_acquirer_kernel_version, String as_net_acquirer_information) {
			super();

			this.in_pinpad_get_info_return = an_pinpad_get_info_return;
			this.ih_net_sam_data = ah_net_sam_data;
			this.is_net_acquirer_kernel_version = as_net_acquirer_kernel_version;
			this.is_net_acquirer_version = as_net_acquirer_version;
			this.is_net_acquirer_information = as_net_acquirer_information;
		}

		@Override
		public final String toString() {
			// SAM bytes are shown as hex via VeSUtil.ByteToHexa, while a null array prints as
			// "null" instead of being passed to it.
			return new StringBuilder(this.getClass().getName()).append("[").append("in_pinpad_get_info_return=").append(
			this.in_pinpad_get_info_return).append("; ih_net_sam_data (Hexa)=").append(this.ih_net_sam_data == null ? null : VeSUtil
			.ByteToHexa(this.ih_net_sam_data)).append("; is_net_acquirer_version=").append(this.is_net_acquirer_version).append(
			"; is_net_acquirer_kernel+version=").append(this.is_net_acquirer_kernel_version).append("; is_net_acquirer_information=").append(
			this.is_net_acquirer_information).append("]").toString();
		}

	}

}
