package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.PollBean;

/**
 * The vote of a post: its title, total and options ({@link PollBean.PollItemBean}); the fields are the
 * community bean's ({@link PollBean}).
 */
public class Poll extends PollBean {
}
