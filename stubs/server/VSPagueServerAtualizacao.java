/*
 * STAND-IN part of the V$PagueServer (server.VSPagueServer): the client's self-update (UPDATE) and log upload
 * (LOG_GET). Its settings sit in the server's settings file:
 *   is_atualizacao_arquivo, is_atualizacao_versao: the file served as the client's new version to a client of another
 *     version (V$PagueClient.NEW), in 16 KB chunks, the last one with the MD5 of the whole file;
 *   is_log_pasta: when given, the client is asked for its *.log files at each activation, and the files it sends are
 *     kept in this folder, under the computer's name.
 */
package server;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lib.comm.VeSCommServer;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.security.VBISecurity;
import lib.type.VBIDatetime;
import lib.version.VBIVersion;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorParametroInfo;
import dalbetor.structure.DalbeTorUpdate;
import dalbetor.structure.VSPagueFileLogGet;

public final class VSPagueServerAtualizacao
{
	public static final class VSPagueServerConfiguracao extends VeSXmlConfiguration
	{
		private static final long serialVersionUID = 1L;

		public VSPagueServerConfiguracao(String as_xml) throws VBIXmlException
		{
			super(as_xml);
		}

		public String is_atualizacao_arquivo,
		              is_atualizacao_versao,
		              is_log_pasta;
	}

	private static final int CHUNK = 16384;
	private final VSPagueServerConfiguracao io_ajuste;
	/** Where the next chunk of each log file being received starts, by computer and file. */
	private final Map<String, Integer> io_log_posicao = new HashMap<String, Integer>();

	public VSPagueServerAtualizacao(String as_ajuste) throws VBIXmlException
	{
		io_ajuste = new VSPagueServerConfiguracao(as_ajuste);
	}

	/** UPDATE: the chunk of the file from the position asked; no resources when there is no other version. */
	public Serializable Executar(DalbeTorUpdate ao_pedido) throws Exception
	{
		final DalbeTorUpdate.ResourceToUpdate lo_pedido = ao_pedido.io_resources[0];
		final DalbeTorUpdate lo_resposta = new DalbeTorUpdate();

		if ((io_ajuste.is_atualizacao_arquivo == null) || (io_ajuste.is_atualizacao_versao == null) || (new VBIVersion(io_ajuste.is_atualizacao_versao.trim()).MinorCompare(new VBIVersion(lo_pedido.is_resource_version)) == 0))
			return (lo_resposta);

		final File   lo_arquivo = new File(io_ajuste.is_atualizacao_arquivo.trim());
		final byte[] lh_arquivo = Files.readAllBytes(lo_arquivo.toPath());
		final int    ln_inicio = Math.max(0, lo_pedido.in_resource_position.intValue()),
		             ln_fim = Math.min(lh_arquivo.length, ln_inicio + CHUNK);

		lo_resposta.io_resources = new DalbeTorUpdate.ResourceToUpdate[] { lo_resposta.new ResourceToUpdate(lo_pedido.is_resource_path, io_ajuste.is_atualizacao_versao.trim(), new VBIDatetime(lo_arquivo.lastModified()),
			lh_arquivo.length, ln_fim, Arrays.copyOfRange(lh_arquivo, ln_inicio, ln_fim), 0, false, ln_fim == lh_arquivo.length ? VBISecurity.MD5Compute(lo_arquivo.getPath()) : null, lo_pedido.is_terminal_endereco) };
		return (lo_resposta);
	}

	/** LOG_GET: keeps the chunk the client sent and asks the next one; nothing when the file is whole. */
	public Serializable Executar(VSPagueFileLogGet ao_log) throws Exception
	{
		final DalbeTorUpdate.ResourceToUpdate lo_chunk = ao_log.FileGet().io_resources[0];
		final File    lo_arquivo = new File(new File(io_ajuste.is_log_pasta.trim(), ao_log.TerminalLocationGet()), new File(lo_chunk.is_resource_path).getName());
		final String  ls_chave = lo_arquivo.getPath();
		final boolean lb_inteiro = lo_chunk.in_resource_position.intValue() >= lo_chunk.in_resource_total_size.intValue();

		lo_arquivo.getParentFile().mkdirs();
		try (RandomAccessFile lo_escrita = new RandomAccessFile(lo_arquivo, "rw"))
		{
			lo_escrita.seek(io_log_posicao.getOrDefault(ls_chave, 0));
			lo_escrita.write(lo_chunk.ih_resource_data);
			if (lb_inteiro)
				lo_escrita.setLength(lo_escrita.getFilePointer());
		}
		io_log_posicao.put(ls_chave, lo_chunk.in_resource_position.intValue());
		if (lb_inteiro)
		{
			io_log_posicao.remove(ls_chave);
			System.err.println("Log recebido: " + lo_arquivo + " (" + lo_arquivo.length() + " bytes, MD5 " + (Arrays.equals(lo_chunk.ih_resource_md5, VBISecurity.MD5Compute(lo_arquivo.getPath())) ? "conferido" : "diferente") + ")");
			return (null);
		}

		final DalbeTorUpdate lo_pedido = new DalbeTorUpdate();

		lo_pedido.io_resources = new DalbeTorUpdate.ResourceToUpdate[] { lo_pedido.new ResourceToUpdate(lo_chunk.is_resource_path, lo_chunk.is_resource_version, lo_chunk.id_resource_modified, lo_chunk.in_resource_total_size, lo_chunk.in_resource_position, null, 0, false, null, null) };
		return (new VSPagueFileLogGet(lo_pedido, lo_chunk.is_resource_path, ao_log.TerminalLocationGet()));
	}

	/** After an activation, with is_log_pasta given: asks the client for its *.log files. */
	public void LogPedir(VeSCommServer ao_server, VeSCommServiceExecuting ao_executing) throws Exception
	{
		if ((io_ajuste.is_log_pasta == null) || !DalbeTorUtil.SERVICO_NOME_ATIVAR.equals(ao_executing.io_service.is_service))
			return;

		final VSPagueFileLogGet lo_pedido = new VSPagueFileLogGet(new DalbeTorUpdate(), "*.log", ((DalbeTorParametroInfo)ao_executing.io_executing).is_computador_nome);

		io_log_posicao.clear();
		ao_server.ServiceExecuted(new VeSCommServiceExecuted(new VeSCommServiceExecuting(ao_executing.is_address, DalbeTorUtil.SERVICE_LOG_GET, lo_pedido), lo_pedido));
	}
}
