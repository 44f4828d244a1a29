/*
 * Holds the list of video sections and gives each row a VideoSectionViewHolder that draws one
 * section. setSections replaces the whole list and redraws every row without diffing, so each
 * visible holder is rebound and its scroll-tracking flag is reset.
 */
package rest.com.rest.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.LearnVideoSectionBinding

/**
 * Video section adapter
 */
class VideoSectionAdapter : RecyclerView.Adapter<VideoSectionViewHolder>() {

    private var sections: List<LearnViewModel.VideoSection> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSectionViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: LearnVideoSectionBinding = LearnVideoSectionBinding
            .inflate(layoutInflater, parent, false)
        return VideoSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoSectionViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so the index stays in range.
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size

    fun setSections(sections: List<LearnViewModel.VideoSection>) {
        this.sections = sections
        notifyDataSetChanged()
    }
}
