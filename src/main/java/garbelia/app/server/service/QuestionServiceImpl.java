/*
 * Exposes Question records under /Question, handing each request to the injected repository and
 * returning a ResponseBean inside a ResponseEntity. It lists all records, looks one up by id,
 * deletes by id, and saves or updates either one record or, when an isArray header is sent, a JSON
 * array. Every handler except findAll catches Spring's TransactionException and rethrows it as
 * SpartanTransactionException carrying only the original cause. Request scope gives each HTTP
 * request its own instance.
 */
package garbelia.app.server.service;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.List;

import garbelia.app.server.repository.QuestionRepository;
import garbelia.app.shared.authentication.Question;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1",
comments="Service for Question Master table Entity", complexity = Complexity.LOW)
@RequestMapping(value = "/Question")
public class QuestionServiceImpl extends QuestionService{
	
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
	/**
	 * Every endpoint in this class delegates to this one repository.
	 */
	@Autowired
	private QuestionRepository<Question> questionrepo;
	
	@Autowired
	private Sprinkler sprinkler;
	
	/**
	 * GET /Question/findAll returns every record under "data"; the JSON consumes condition applies
	 * though no body is read, and repository exceptions pass through untranslated.
	 */
	@Override
	@RequestMapping(value = "/findAll", consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.GET })
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Question> lstquestion = questionrepo.findAll();
		responseBean.add("success", true);
		responseBean.add("message","Successfully retrived ");
		responseBean.add("data", lstquestion);
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Chosen for POST /Question only when no isArray header is sent, because the mapping that
	 * requires that header is more specific. The key is read after save returns and sent back as a
	 * string under "data".
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> save(@RequestBody Question entity) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try{
			questionrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully Created");
			responseBean.add("data", entity._getPrimarykey().toString());
			httpStatus = HttpStatus.CREATED;
		}catch(TransactionException e){
			// The TransactionException itself is discarded; only its cause travels inside the new
			// exception, under the fixed "can not save" message.
			throw new SpartanTransactionException("can not save",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Any isArray header routes here regardless of its value, which must still bind to a boolean;
	 * the list is saved in one call and the reply has no "data" entry.
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = {"isArray"}, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> save(@RequestBody List<Question> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try{
			questionrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully Created");
			httpStatus = HttpStatus.CREATED;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not save",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * The {cid} path segment is passed on as the id; a normal return always has status 204 with a
	 * ResponseBean that received no entries, the OK start value being replaced after the delete.
	 */
	@Override
	@RequestMapping(value = "/{cid}", consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.DELETE })
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			questionrepo.delete(id);
			httpStatus = HttpStatus.NO_CONTENT;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not delete",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * PUT /Question for one record answers 200 with the record's key as a string under "data".
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update(@RequestBody Question entity) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			questionrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully updated ");
			// A record without a key is refused by the repository before anything is stored.
			responseBean.add("data", entity._getPrimarykey().toString());
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not update",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * The list form of update, chosen by the isArray header like the list save; the reply reports
	 * success without returning data.
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = {"isArray"}, method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update(@RequestBody List<Question> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			questionrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully updated entities");
			httpStatus = HttpStatus.OK;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not update",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * No consumes condition is set here. The find key is cast to String, so a key that
	 * deserializes as another type throws ClassCastException, which escapes unwrapped since only
	 * TransactionException is caught; the single Question found goes under "data".
	 */
	@Override
	@RequestMapping(value = "/findById", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			Question question = questionrepo.findById((String)findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message","Successfully retrived ");
			responseBean.add("data", question);
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not find ID",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    }
